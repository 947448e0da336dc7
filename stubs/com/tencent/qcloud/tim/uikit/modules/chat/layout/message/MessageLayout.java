// Stand-in for TUIKit, the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): the list of a
// chat's messages. As in TUIKit, row 0 is the list's header, so message i is at adapter position
// i + 1. A row shows the text (android.R.id.text1) or the picture (android.R.id.icon1) and, when
// sending failed, a mark (android.R.id.text2); the user's own messages stand on the right. A long
// press goes to the item listener; the pop menu copies a text or deletes a message.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** The messages of one chat, oldest first. */
public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        /**
         * Nothing here ever calls this, because rows show no avatar; in TUIKit a tap on a sender's
         * avatar calls it.
         */
        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** What the pop menu's delete does (set by the chat layout). */
    public interface OnPopActionClickListener {
        void onDeleteMessageClick(int index, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnPopActionClickListener onPopActionClickListener;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                if (viewType == 1) {
                    int pad = (int) (8 * getResources().getDisplayMetrics().density);
                    row.setPadding(pad, pad, pad, pad);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    TextView mark = new TextView(parent.getContext());
                    mark.setId(android.R.id.text2);
                    mark.setText("!");
                    row.addView(mark);
                    TextView text = new TextView(parent.getContext());
                    text.setId(android.R.id.text1);
                    row.addView(text);
                    ImageView image = new ImageView(parent.getContext());
                    image.setId(android.R.id.icon1);
                    image.setAdjustViewBounds(true);
                    image.setMaxHeight(pad * 20);
                    row.addView(image);
                }
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                if (position == 0) {
                    return;
                }
                MessageInfo info = messages.get(position - 1);
                LinearLayout row = (LinearLayout) holder.itemView;
                row.setGravity(Gravity.CENTER_VERTICAL | (info.isSelf() ? Gravity.END : Gravity.START));
                row.findViewById(android.R.id.text2).setVisibility(
                        info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? VISIBLE : GONE);
                String text = info.getTimMessage().getText();
                TextView textView = row.findViewById(android.R.id.text1);
                textView.setText(text);
                textView.setVisibility(text != null ? VISIBLE : GONE);
                String imagePath = info.getTimMessage().getImagePath();
                ImageView image = row.findViewById(android.R.id.icon1);
                image.setImageBitmap(imagePath != null ? BitmapFactory.decodeFile(imagePath) : null);
                image.setVisibility(imagePath != null ? VISIBLE : GONE);
                row.setOnLongClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageLongClick(v, holder.getBindingAdapterPosition(), info);
                    }
                    return true;
                });
            }

            @Override
            public int getItemViewType(int position) {
                return position == 0 ? 0 : 1;
            }

            @Override
            public int getItemCount() {
                return messages.size() + 1;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        onPopActionClickListener = listener;
    }

    /** The messages shown, oldest first. */
    public List<MessageInfo> getMessages() {
        return new ArrayList<>(messages);
    }

    /** Shows these messages and scrolls to the newest. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(messages.size());
    }

    /** The menu of message {@code index}: copy (a text) and delete. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        String text = messageInfo.getTimMessage().getText();
        if (text != null) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        // Only copy and delete are offered here; TUIKit's menu also lets the user revoke their own
        // message.
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
            } else if (onPopActionClickListener != null) {
                onPopActionClickListener.onDeleteMessageClick(index, messageInfo);
            }
            return true;
        });
        menu.show();
    }
}

// Stand-in for TUIKit, the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit), not served
// here: the chat screen's view, a plain column of title bar, message list and input bar over the
// IM SDK stand-in's in-memory one-to-one conversations. Sending needs the IM login that the app
// made; a message that can't be sent stays in the list marked as failed.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** Title bar, messages and input bar of one chat. */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Joins the input bar and the list's menu to the chat. */
    public void initDefault() {
        inputLayout.setMessageHandler(this::sendMessage);
        messageLayout.setPopActionClickListener((index, info) -> {
            List<MessageInfo> messages = messageLayout.getMessages();
            MessageInfo deleted = messages.remove(index);
            if (chatInfo != null) {
                V2TIMManager.getInstance().deleteC2CMessage(deleted.getTimMessage(), chatInfo.getId());
            }
            messageLayout.setMessages(messages);
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        loadChatMessages(null);
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /**
     * Shows the conversation as the IM server keeps it (the messages before {@code lastMessage};
     * null loads the newest).
     */
    public void loadChatMessages(MessageInfo lastMessage) {
        if (chatInfo == null) {
            return;
        }
        String self = V2TIMManager.getInstance().getLoginUser();
        List<MessageInfo> list = new ArrayList<>();
        for (V2TIMMessage message : V2TIMManager.getInstance().getC2CHistoryMessageList(chatInfo.getId())) {
            if (lastMessage != null && message == lastMessage.getTimMessage()) {
                break;
            }
            list.add(new MessageInfo(message, message.getSender().equals(self), MessageInfo.MSG_STATUS_SEND_SUCCESS));
        }
        messageLayout.setMessages(list);
    }

    private void sendMessage(V2TIMMessage message) {
        if (chatInfo == null) {
            return;
        }
        int code = V2TIMManager.getInstance().sendC2CMessage(message, chatInfo.getId());
        List<MessageInfo> list = messageLayout.getMessages();
        list.add(new MessageInfo(message, true, code == 0 ? MessageInfo.MSG_STATUS_SEND_SUCCESS : MessageInfo.MSG_STATUS_SEND_FAIL));
        messageLayout.setMessages(list);
    }

    /** Leaves the chat: nothing more is sent or shown for it. */
    public void exitChat() {
        AudioPlayer.getInstance().stopPlay();
        inputLayout.setMessageHandler(null);
        chatInfo = null;
    }
}

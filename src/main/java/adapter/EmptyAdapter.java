/*
 * Renders an EmptyVO as an icon with an optional caption, inflating item_empty_common through data
 * binding. onCreate wraps the binding and the listener from getListener() in a holder, and onBind
 * copies the value object's icon and text into the bound views.
 */
package adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.EmptyVO;

import app.databinding.IconTextBinding;

public class EmptyAdapter extends BaseAdapter<EmptyVO, EmptyAdapter.EmptyViewHolder> {
    @Override
    protected void onBind(@NonNull EmptyViewHolder holder, @NonNull EmptyVO item) {
        holder.binding.iconView.setImageResource(item.getIcon());
        holder.binding.textView.setText(item.getText());
        ViewGroup.LayoutParams layoutParams = holder.binding.iconView.getLayoutParams();
        // A null or empty text sets the caption to GONE so it takes no space and only the icon
        // shows. VISIBLE is set back explicitly because a recycled holder may still carry GONE
        // from an earlier item.
        if(TextUtils.isEmpty(item.getText())){
            holder.binding.textView.setVisibility(View.GONE);
        } else {
            holder.binding.textView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    protected EmptyViewHolder onCreate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        IconTextBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_empty_common, parent, false);
        return new EmptyViewHolder(binding, getListener());
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder{
        IconTextBinding binding;
        ItemClickListener<EmptyVO> listener;

        EmptyViewHolder(IconTextBinding itemView, ItemClickListener<EmptyVO> listener) {
            super(itemView.getRoot());
            this.listener = listener;
            binding = itemView;
        }
    }
}

/*
 * Inflates item_shop_detail_comment through data binding for each comment row and hands the
 * Comment to the binding; the inherited base class decides when rows are created and bound.
 */
package app.shop.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Comment;

import app.databinding.ItemShopDetailCommentBinding;
import common.BaseAdapter;

/**
 * Comment rows of a shop's comment list, shown as on the shop detail (item_shop_detail_comment).
 */
public class CommentItemViewBinder extends BaseAdapter<Comment, CommentItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and the RecyclerView
        // attaches the view itself.
        return new ViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_shop_detail_comment, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Comment comment) {
        holder.binding.bind(comment);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind reuses the inflated binding instead of looking views up again.
         */
        final ItemShopDetailCommentBinding binding;

        ViewHolder(ItemShopDetailCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

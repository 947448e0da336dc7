/*
 * Shows feedback images as square cards, four per screen width. Each card loads its image from a
 * URL when one is set, otherwise from a local drawable, and forwards taps to an ItemViewClick
 * through the layout's clickHandler variable. The handler is read when a holder is created, so
 * setItemViewClick must be called before the list is shown; holders created earlier keep the
 * handler they were given.
 */
package com.torberia.ar.modules.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.ItemFeedbackImageBinding;
import com.torberia.ar.modules.base.model.ImageItem;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.StringUtils;
import app.image.loader.ImageLoader;

public class FeedbackAdapter extends ListAdapter<ImageItem, FeedbackAdapter.ViewHolder> {

    public FeedbackAdapter() {
        super(ImageItem.DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFeedbackImageBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_feedback_image,
                parent,
                false);
        return new ViewHolder(binding.getRoot(), binding, getItemViewClick());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    ItemViewClick itemViewClick;

    public ItemViewClick getItemViewClick() {
        return itemViewClick;
    }

    public void setItemViewClick(ItemViewClick itemViewClick) {
        this.itemViewClick = itemViewClick;
    }


    public interface ItemViewClick {
        void onItemClick(View view, ImageItem data);

        void onItemDelete(View view, ImageItem data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemFeedbackImageBinding binding;
        ItemViewClick itemViewClick;

        private ViewHolder(@NonNull View itemView, ItemFeedbackImageBinding binding, ItemViewClick itemViewClick) {
            super(itemView);
            this.binding = binding;
            // Card side in pixels is the screen width minus the feed_card_margin dimension, split
            // in four: with 1080 px and a 40 px margin each card is 260 by 260. Integer division
            // drops any remainder.
            int size = (DensityUtils.getScreenWidth() - itemView.getResources().getDimensionPixelSize(R.dimen.feed_card_margin)) / 4;
            binding.card.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            this.itemViewClick = itemViewClick;
        }

        void bind(ImageItem data) {
            // An empty or missing URL falls back to the item's default drawable resource id.
            if (!StringUtils.isEmpty(data.getUrl())) {
                ImageLoader.getInstance().load2(binding.image, data.getUrl());
            } else {
                binding.image.setImageResource(data.getDefaultId());
            }
            binding.setData(data);
            binding.setClickHandler(itemViewClick);
        }
    }
}

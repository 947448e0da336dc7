/*
 * Adapter for shop rows built on a BaseAdapter that takes a DiffUtil callback. Its view holder
 * fills a shop-map item binding with a one-based index, the shop and a click listener.
 */
package com.torberia.ar.modules.test.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.LayoutItemShopMapBinding;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.Shop;

public class TestAdapter extends BaseAdapter<Shop, TestAdapter.ViewHolder> {
    /**
     * Shops count as the same item when their ids match and have the same contents when equals
     * holds, so Shop.equals decides whether a row is rebound.
     */
    public static DiffUtil.ItemCallback<Shop> DIFF_CALLBACK = new DiffUtil.ItemCallback<Shop>() {

        @Override
        public boolean areItemsTheSame(@NonNull Shop oldItem, @NonNull Shop newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Shop oldItem, @NonNull Shop newItem) {
            return oldItem.equals(newItem);
        }
    };

    protected TestAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public ViewHolder getEmptyViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_common, parent, false);

        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutItemShopMapBinding binding;
        OnItemClickListener<Shop> onItemClickListener;

        private ViewHolder(View itemView, LayoutItemShopMapBinding binding, OnItemClickListener<Shop> onItemClickListener) {
            super(itemView);
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;
        }


        /**
         * index is zero-based, so position 0 shows 1; executePendingBindings applies the values at
         * once so the row is correct before it is drawn.
         */
        void bind(Shop shop, int index) {
            binding.setIndex(String.valueOf(index + 1));
            binding.setData(shop);
            binding.setClickListener(onItemClickListener);
            binding.executePendingBindings();
        }
    }

    /**
     * Plain holder for a row with no bound fields.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}

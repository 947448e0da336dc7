/*
 * Lists Shop records in one of three row layouts, chosen for the whole list at once rather than
 * per row. The choices are a data-bound map row, a data-bound search row, or a default row that
 * only reports clicks on one text view. The adapter-wide view type drives both holder creation and
 * binding, and every holder passes the shared click listener on with its shop. Both setData
 * overloads set the type first and then submit the list.
 */
package com.torberia.ar.modules.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.LayoutItemShopMapBinding;
import com.torberia.ar.databinding.LayoutItemShopMapSearchBinding;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.utils.ListUtils;

import java.util.List;

public class ShopMapAdapter extends ListAdapter<Shop, RecyclerView.ViewHolder> {

    /**
     * These values are returned from getItemViewType. onCreateViewHolder treats any value other
     * than common or search as the default layout.
     */
    public static final int viewType_common = 0;
    public static final int viewType_default = 1;
    public static final int viewType_search = 2;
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
    /**
     * Shared by every position. The field is public, but setViewType is the path that also rebinds
     * rows already shown.
     */
    public int viewType = viewType_common;
    OnItemClickListener<Shop> onItemClickListener;

    public ShopMapAdapter(OnItemClickListener<Shop> onItemClickListener) {
        super(DIFF_CALLBACK);
        this.onItemClickListener = onItemClickListener;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        // A new type rebinds the rows already shown, which the list diff leaves alone when the
        // shops are unchanged.
        boolean changed = this.viewType != viewType;
        this.viewType = viewType;
        if (changed) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewType_common) {
            LayoutItemShopMapBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_shop_map, parent, false);
            return new ViewHolder(binding.getRoot(), binding, onItemClickListener);
        } else if (viewType == viewType_search) {
            LayoutItemShopMapSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_shop_map_search, parent, false);
            return new SearchViewHolder(binding.getRoot(), binding, onItemClickListener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default_shop, parent, false);
            return new DefaultViewHolder(view, onItemClickListener);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports the current adapter-wide type, so all rows of the list share one
        // layout.
        return this.viewType;
    }

    @Override
    public int getItemCount() {

        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts follow the same type test as onCreateViewHolder. The literal 0 is the value of
        // viewType_common.
        if (getItemViewType(position) == 0)
            ((ViewHolder) holder).bind(getItem(position));
        else if (getItemViewType(position) == viewType_search)
            ((SearchViewHolder) holder).bind(getItem(position));
        else
            ((DefaultViewHolder) holder).bind(getItem(position));
    }


    public void setData(final List<Shop> datas, int viewType) {
        setViewType(viewType);
        submitList(datas);
    }

    /**
     * Only the first shop decides the layout. If it is flagged default (getIsDefault of 1) and
     * defaultSetDefault is true, the default layout is used; otherwise the common one is used. For
     * example, a first shop with flag 1 and defaultSetDefault false gives the common layout. A
     * null or empty list leaves the current type unchanged and is still submitted.
     */
    public void setData(final List<Shop> datas, boolean defaultSetDefault) {
        if (ListUtils.isNotEmpty(datas)) {
            Shop shop = datas.get(0);
            if (shop.getIsDefault() == 1) {
                setViewType(defaultSetDefault ? viewType_default : viewType_common);
            } else {
                setViewType(viewType_common);
            }
        }
        submitList(datas);
    }


    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        OnItemClickListener<Shop> onItemClickListener;
        TextView desc;

        private DefaultViewHolder(@NonNull View itemView, OnItemClickListener<Shop> onItemClickListener) {
            super(itemView);
            desc = itemView.findViewById(R.id.desc3);
            this.onItemClickListener = onItemClickListener;
        }

        public void bind(Shop data) {
            // Only the desc3 text view is clickable here. It reports itself as the clicked view
            // together with this row's shop, and this holder's code sets no shop fields on screen.
            desc.setOnClickListener((v) -> onItemClickListener.onItemClick(desc, data));
        }

    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {
        OnItemClickListener<Shop> onItemClickListener;
        LayoutItemShopMapSearchBinding binding;

        private SearchViewHolder(@NonNull View itemView, LayoutItemShopMapSearchBinding binding, OnItemClickListener<Shop> onItemClickListener) {
            super(itemView);
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;
        }

        void bind(Shop data) {
            binding.setData(data);
            binding.setClickListener(onItemClickListener);
            // Runs the pending binding now rather than on the next frame, so a recycled row does
            // not briefly show the previous shop.
            binding.executePendingBindings();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LayoutItemShopMapBinding binding;
        OnItemClickListener<Shop> onItemClickListener;

        private ViewHolder(@NonNull View itemView, LayoutItemShopMapBinding binding, OnItemClickListener<Shop> onItemClickListener) {
            super(itemView);
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;

        }

        void bind(Shop data) {
            binding.setData(data);
            binding.setClickListener(onItemClickListener);
            // Same immediate binding as the search row, for the same reason.
            binding.executePendingBindings();
        }


    }
}

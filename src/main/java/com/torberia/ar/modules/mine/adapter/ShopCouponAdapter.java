/*
 * Shows a shop's coupons in two groups: valid ones first, then a section header followed by all
 * the others. setData builds that flat list and marks the header with a placeholder Coupon whose
 * id is -1. getItemViewType turns that id into the section view type, so onCreateViewHolder
 * inflates a header row instead of a coupon row. Header rows carry no data, so only coupon rows
 * are bound.
 */
package com.torberia.ar.modules.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.ItemShopCouponBinding;
import com.torberia.ar.databinding.ItemShopCouponSectionBinding;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.mine.coupon.constant.CouponStatus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopCouponAdapter extends ListAdapter<Coupon, RecyclerView.ViewHolder> {

    /**
     * Values returned by getItemViewType and received back in onCreateViewHolder; any type other
     * than viewType_common gets a header.
     */
    public static final int viewType_common = 0;
    public static final int viewType_section = 1;

    OnItemClickListener<Coupon> onItemClickListener;
    public static DiffUtil.ItemCallback<Coupon> DIFF_CALLBACK = new DiffUtil.ItemCallback<Coupon>() {
        @Override
        public boolean areItemsTheSame(@NonNull Coupon oldItem, @NonNull Coupon newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Coupon oldItem, @NonNull Coupon newItem) {
            return oldItem.equals(newItem);
        }
    };

    public ShopCouponAdapter(OnItemClickListener<Coupon> onItemClickListener) {
        super(DIFF_CALLBACK);
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewType_common) {
            ItemShopCouponBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_shop_coupon,
                    parent,
                    false);
            return new ViewHolder(binding.getRoot(), binding, onItemClickListener);
        } else {
            ItemShopCouponSectionBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_shop_coupon_section,
                    parent,
                    false);
            return new SectionHolder(binding.getRoot());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Id -1 is reserved for the header; a real coupon with that id would also be shown as a
        // header.
        return getItem(position).getId() == -1 ? viewType_section : viewType_common;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // SectionHolder has nothing to bind, so header positions are skipped.
        if (getItemViewType(position) == viewType_common) {
            ((ViewHolder) holder).bind(getItem(position));
        }
    }

    /**
     * Splits the input by status, keeping each group's order, then submits the merged list. For [A
     * valid, B expired, C valid] the result is [A, C, header, B]. If every coupon is valid no
     * header is added, and if none is, the header comes first. list must not be null, and the
     * previous list is replaced as a whole.
     */
    public void setData(List<Coupon> list) {
        List<Coupon> data = new ArrayList<>();
        List<Coupon> strings = new ArrayList<>();
        List<Coupon> strings2 = new ArrayList<>();
        for (Coupon coupon : list) {
            if (coupon.getStatus() == CouponStatus.valid.getType()) {
                strings.add(coupon);
            } else {
                strings2.add(coupon);
            }
        }
        if (ListUtils.isNotEmpty(strings)) {
            data.addAll(strings);
        }
        if (ListUtils.isNotEmpty(strings2)) {
            // id -1 marks the section header placed before the non-valid coupons
            Coupon coupon = new Coupon();
            coupon.setId(-1);
            strings2.add(0, coupon);
            data.addAll(strings2);
        }
        submitList(data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemShopCouponBinding binding;
        OnItemClickListener<Coupon> onItemClickListener;
        DecimalFormat df;

        private ViewHolder(@NonNull View itemView, ItemShopCouponBinding binding, OnItemClickListener<Coupon> onItemClickListener) {
            super(itemView);
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;
            df = DecimalFormatUtils.createDecimalFormat();
        }

        /**
         * Same formatting as the plain coupon list: minimum spend goes through the coupon_full
         * string, and the price alone goes in the amount view.
         */
        void bind(Coupon data) {
            binding.full.setText(ContextHolder.getContext().getString(R.string.coupon_full, df.format(data.getFull())));
            binding.amount.setText(df.format(data.getPrice()));
            binding.setData(data);
            binding.setOnClick(onItemClickListener);
        }
    }

    /**
     * Holds only the inflated header view; its content comes entirely from
     * item_shop_coupon_section.
     */
    static class SectionHolder extends RecyclerView.ViewHolder {

        private SectionHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

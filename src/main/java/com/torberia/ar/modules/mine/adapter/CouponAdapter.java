/*
 * Renders coupons as item_coupon rows. The list comes in through submitList, and DIFF_CALLBACK
 * matches rows by coupon id and redraws them when equals reports a change. The click listener
 * given to the constructor is passed to every holder and into the layout's onClick variable, while
 * the minimum-spend and amount texts are formatted in code before the rest of the row is bound.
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
import com.torberia.ar.databinding.ItemCouponBinding;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import java.text.DecimalFormat;

public class CouponAdapter extends ListAdapter<Coupon, CouponAdapter.ViewHolder> {

    OnItemClickListener<Coupon> onItemClickListener;
    /**
     * Rows count as the same coupon when their ids match; areContentsTheSame then uses equals to
     * decide whether the bound row must be refreshed.
     */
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

    public CouponAdapter(OnItemClickListener<Coupon> onItemClickListener) {
        super(DIFF_CALLBACK);
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCouponBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_coupon,
                parent,
                false);
        return new ViewHolder(binding.getRoot(), binding, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemCouponBinding binding;
        OnItemClickListener<Coupon> onItemClickListener;
        DecimalFormat df;

        private ViewHolder(@NonNull View itemView, ItemCouponBinding binding, OnItemClickListener<Coupon> onItemClickListener) {
            super(itemView);
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;
            // Each holder keeps its own formatter from DecimalFormatUtils.createDecimalFormat().
            df = DecimalFormatUtils.createDecimalFormat();
        }

        /**
         * Formats getFull into the coupon_full string resource and puts getPrice alone in the
         * amount view, both through this holder's formatter.
         */
        void bind(Coupon data) {
            binding.full.setText(ContextHolder.getContext().getString(R.string.coupon_full, df.format(data.getFull())));
            binding.amount.setText(df.format(data.getPrice()));
            binding.setData(data);
            binding.setOnClick(onItemClickListener);
            // Runs the pending data-binding updates now rather than on the next frame, so a
            // recycled row does not briefly show the previous coupon.
            binding.executePendingBindings();
        }
    }
}

/*
 * Lists the service lines of an order, with one data-bound item_order_detail row per OrderService
 * and OrderService.OrderDiff deciding which rows change. Each bind formats the discount and the
 * original price with the holder's DecimalFormat into string resources. It then hands the item and
 * the adapter's click listener to the layout binding.
 */
package com.torberia.ar.modules.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.ItemOrderDetailBinding;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.OrderService;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import java.text.DecimalFormat;

public class OrderDetailAdapter extends ListAdapter<OrderService, OrderDetailAdapter.ViewHolder> {

    OnItemClickListener<OrderService> orderOnItemClickListener;

    public OrderDetailAdapter(OnItemClickListener<OrderService> orderOnItemClickListener) {
        // A fresh OrderDiff per adapter compares old and new items whenever a list is submitted,
        // and only the rows it reports as changed are rebound.
        super(new OrderService.OrderDiff());
        this.orderOnItemClickListener = orderOnItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_detail, parent, false);
        return new ViewHolder(binding.getRoot(), binding, orderOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemOrderDetailBinding binding;
        OnItemClickListener<OrderService> orderOnItemClickListener;
        DecimalFormat df;

        private ViewHolder(final View itemView, ItemOrderDetailBinding binding, OnItemClickListener<OrderService> orderOnItemClickListener) {
            super(itemView);
            this.binding = binding;
            this.orderOnItemClickListener = orderOnItemClickListener;
            df = DecimalFormatUtils.createDecimalFormat();
        }

        public void bind(final OrderService orderService) {

            // Strings here come from the row's own context, unlike OrderAdapter, which reads from
            // ContextHolder. The discount fills order_coupon_amount and the original price fills
            // money_format_2.
            String couponStr = binding.getRoot().getContext().getString(R.string.order_coupon_amount, df.format(orderService.getDiscountPrice()));
            binding.coupon.setText(couponStr);

            String priceStr = binding.getRoot().getContext().getString(R.string.money_format_2, df.format(orderService.getOriginalPrice()));
            binding.amount.setText(priceStr);

            binding.setData(orderService);
            binding.setOnClick(orderOnItemClickListener);
            // Flushes the bindings now so the row is complete before it is measured.
            binding.executePendingBindings();
        }
    }
}

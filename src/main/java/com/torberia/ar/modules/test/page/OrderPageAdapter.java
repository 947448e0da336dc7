/*
 * RecyclerView adapter for paged order data: the supplied DiffUtil callback lets the paging
 * library update rows by diff, and each row is a bare View created from the parent's context.
 */
package com.torberia.ar.modules.test.page;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.modules.base.model.Order;

public class OrderPageAdapter extends PagingDataAdapter<Order, OrderPageAdapter.OrderViewHolder> {
    public OrderPageAdapter(@NonNull DiffUtil.ItemCallback<Order> diffCallback) {
        super(diffCallback);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // getItem can return null for a placeholder position that has not loaded yet, so bind may
        // receive null.
        holder.bind(getItem(position));
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {

        private OrderViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Order order) {

        }


    }
}

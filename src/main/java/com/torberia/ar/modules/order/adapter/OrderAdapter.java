/*
 * Shows a list of orders in a RecyclerView. Each order gets one data-bound item_order row, which
 * is filled in on every bind. ListAdapter diffs each submitted list with DIFF_CALLBACK, so only
 * rows that changed are rebound. Each holder keeps its own DecimalFormat and shares the click
 * listener passed to the adapter. A pending-pay order shows a remaining-time countdown worked out
 * at bind time, and every other order shows its own state description.
 */
package com.torberia.ar.modules.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.ItemOrderBinding;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.utils.XSpannableString;
import com.torberia.ar.modules.shop.constant.OrderState;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * List adapter for orders. Which rows redraw is decided by DIFF_CALLBACK: id for identity, state,
 * price and creation time (which fixes the pay window) for contents.
 */
public class OrderAdapter extends ListAdapter<Order, OrderAdapter.ViewHolder> {
    public static DiffUtil.ItemCallback<Order> DIFF_CALLBACK = new DiffUtil.ItemCallback<Order>() {
        @Override
        public boolean areItemsTheSame(@NonNull Order oldItem, @NonNull Order newItem) {
            // Rows with the same id count as the same order, so an update to an existing order
            // redraws that row in place instead of removing and inserting it.
            return (oldItem.getId() == newItem.getId());
        }

        // Double.compare counts two NaN prices as equal and 0.0 and -0.0 as different, which plain
        // == would not.
        @Override
        public boolean areContentsTheSame(@NonNull Order oldItem, @NonNull Order newItem) {
            // the order state, price and creation time are compared
            return oldItem.getState() == newItem.getState()
                    && Double.compare(oldItem.getPrice(), newItem.getPrice()) == 0
                    && oldItem.getCreateTime() == newItem.getCreateTime();
        }
    };

    /**
     * Passed to every holder this adapter creates and set on each row's binding, so this one
     * listener gets the clicks for all orders.
     */
    OnItemClickListener<Order> orderOnItemClickListener;

    public OrderAdapter(OnItemClickListener<Order> orderOnItemClickListener) {
        super(DIFF_CALLBACK);
        this.orderOnItemClickListener = orderOnItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the row's root layout params take effect.
        ItemOrderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order, parent, false);
        return new ViewHolder(binding.getRoot(), binding, orderOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemOrderBinding binding;
        OnItemClickListener<Order> orderOnItemClickListener;
        /**
         * One formatter per holder, created once in the constructor and reused on every bind of
         * that row.
         */
        DecimalFormat df;

        private ViewHolder(final View itemView, ItemOrderBinding binding, OnItemClickListener<Order> orderOnItemClickListener) {
            super(itemView);
            this.binding = binding;
            this.orderOnItemClickListener = orderOnItemClickListener;
            df = DecimalFormatUtils.createDecimalFormat();
        }

        public void bind(final Order order) {
            // Only the pending-pay state goes through countDown; any other state uses the
            // description carried by the order.
            if (order.getState() == OrderState.pending_pay.getType()) {
                countDown(order);
            } else {
                binding.orderStateDesc.setText(order.getOrderStateDesc());
            }

            // The price goes through the holder's DecimalFormat into the order_amount resource,
            // which is read from ContextHolder's context and not from the row's own context.
            binding.amount.setText(ContextHolder.getContext().getString(R.string.order_amount, df.format(order.getPrice())));

            binding.setData(order);
            binding.setOnClick(orderOnItemClickListener);
            // Applies the pending data-binding changes right away, so the row is fully filled
            // before RecyclerView measures it rather than on a later frame.
            binding.executePendingBindings();
        }

        /**
         * Writes the pay countdown into orderStateDesc once per bind; the text only changes when
         * the row is bound again. Since contents compare on the creation time as well, a changed
         * pay window triggers a rebind.
         */
        public void countDown(Order order) {
            long remainTime = order.getPayRemainTime();
            // A negative remainder means the pay window has closed. The row then shows the
            // cancelled texts, and the Order instance itself is switched to the cancel state, so
            // any later reader of this same object sees it as cancelled.
            if (remainTime < 0) {
                binding.orderStateDesc.setText("已取消");
                binding.rightBtn.setText("再次预定");
                order.setState(OrderState.cancel.getType());
            } else {
                // Example for 125000 ms: toMinutes gives 2 and toSeconds gives 125, and taking
                // away 120 leaves 5, so the text is 02:05. Minutes are not capped at 59, so
                // 3725000 ms shows 62:05, and exactly 0 shows 00:00 instead of cancelling.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(remainTime);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(remainTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainTime));

                String remainTimeStr = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                XSpannableString remainTimeStrSp = new XSpannableString("待支付，剩余" + remainTimeStr);
                // The time substring is passed to changeStrColor with color_D9564A, and the
                // resulting spannable, not a plain string, is what gets set on the view.
                remainTimeStrSp.changeStrColor(R.color.color_D9564A, remainTimeStr);

                binding.orderStateDesc.setText(remainTimeStrSp.getSpannableString());
            }
        }
    }
}

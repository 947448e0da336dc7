/*
 * Binds Order items into list rows and renders the pending-payment countdown. On each bind,
 * listeners go on five views, and each one forwards the clicked view and the holder's position to
 * the owning adapter's item action listener, which tells the clicks apart by view id. The order
 * list fragment also calls bindCountDown on ticks to refresh only the status text.
 */
package app.refund;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderItemBinding2;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.utils.SpanTextBuilder;

import adapter.ViewPositionListener;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import recycler.BaseAdapter;

public class OrderAdapter extends BaseAdapter<Order, OrderAdapter.OrderViewHolder> {

    private void onFirstButtonClick(ViewPositionListener listener, OrderAdapter.OrderViewHolder holder, View v) {
        listener.onPositionClick(v, getPosition(holder));
    }

    private void onSecondButtonClick(ViewPositionListener listener, OrderAdapter.OrderViewHolder holder, View v) {
        listener.onPositionClick(v, getPosition(holder));
    }

    private void onThirdButtonClick(ViewPositionListener listener, OrderAdapter.OrderViewHolder holder, View v) {
        listener.onPositionClick(v, getPosition(holder));
    }

    private void onFourthButtonClick(ViewPositionListener listener, OrderAdapter.OrderViewHolder holder, View v) {
        listener.onPositionClick(v, getPosition(holder));
    }

    private void onFifthButtonClick(ViewPositionListener listener, OrderAdapter.OrderViewHolder holder, View v) {
        listener.onPositionClick(v, getPosition(holder));
    }

    @Override
    protected void bindItem(@NonNull OrderViewHolder holder, @NonNull Order data) {
        // Read on every bind, so the listener currently set on the owning adapter is the one used.
        ViewPositionListener listener = getAdapter().getOnItemActionListener();
        // Each bind replaces the listeners of a recycled holder. The position is looked up when a
        // click happens, not captured at bind time.
        holder.binding.orderCard.setOnClickListener(v -> onFirstButtonClick(listener, holder, v));
        holder.binding.shopNameText.setOnClickListener(v -> onSecondButtonClick(listener, holder, v));
        holder.binding.icon.setOnClickListener(v -> onThirdButtonClick(listener, holder, v));
        holder.binding.orderStateButton.setOnClickListener(v -> onFourthButtonClick(listener, holder, v));
        holder.binding.actionButton.setOnClickListener(v -> onFifthButtonClick(listener, holder, v));
        holder.bind(data);
    }

    @NonNull
    @Override
    protected OrderViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        OrderItemBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.item_order, parent, false);
        return new OrderViewHolder(binding);
    }

    public static
    class OrderViewHolder extends RecyclerView.ViewHolder {
        OrderItemBinding2 binding;
        DecimalFormat priceFormat;

        OrderViewHolder(OrderItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One formatter per holder, reused for every bind.
            priceFormat = DecimalFormatUtils.createDecimalFormat();
        }

        public void bind(Order data) {
            binding.actionButton.setText(data.getLeftBtnDesc());

            // Pending orders (state 1) show the countdown instead of the plain state text.
            if (data.getState() == 1) {
                bindCountDown(data);
            } else {
                binding.orderStateText.setText(data.getOrderStateDesc());
            }

            binding.priceText.setText(ContextHolder.getContext().getString(R.string.order_amount, priceFormat.format(data.getPrice())));
            binding.setOrder(data);
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // show the previous order's values.
            binding.executePendingBindings();
        }

        /**
         * A negative remaining time switches the row to cancelled text and sets state -1 on the
         * order itself. Otherwise the milliseconds become mm:ss: 125000 gives 2 minutes and 125 -
         * 120 = 5 seconds, shown as 02:05 and highlighted inside the sentence. Zero still shows
         * 00:00.
         */
        public void bindCountDown(Order order) {
            long remainTime = order.getPayRemainTime();
            //已经结束
            if (remainTime < 0) {
                binding.orderStateText.setText("已取消");
                binding.orderStateButton.setText("再次预定");
                order.setState(-1);
            } else {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(remainTime);
                // The seconds left after the whole minutes are taken out.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(remainTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainTime));
                String countDownText = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                SpanTextBuilder builder = new SpanTextBuilder("待支付，剩余" + countDownText);
                builder.highlight(R.color.color_D9564A, countDownText);
                binding.orderStateText.setText(builder.build());
            }
        }
    }
}

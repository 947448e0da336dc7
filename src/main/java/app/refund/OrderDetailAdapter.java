/*
 * Renders an order detail group: one card per OrderDetailVO, with a row for each service of the
 * order plus the coupon name and the discount, original and final prices. The rows are inflated
 * into the card's content layout on each bind, so bindItem empties that layout before bindDetail
 * fills it.
 */
package app.refund;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardInfoBinding;
import app.databinding.OrderDetailItemBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderService;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.order.vo.OrderDetailVO;

import java.text.DecimalFormat;
import java.util.List;

import recycler.BaseAdapter;

public class OrderDetailAdapter extends BaseAdapter<OrderDetailVO, OrderDetailAdapter.OrderDetailViewHolder> {
    @Override
    protected void bindItem(@NonNull OrderDetailViewHolder holder, @NonNull OrderDetailVO data) {
        //清除之前已经存在的布局，避免View复用导致未重新绑定而出现布局重叠极率现象
        holder.container.removeAllViews();
        holder.bindDetail(data);
    }

    @NonNull
    @Override
    protected OrderDetailViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        CardInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_detail_group, parent, false);
        return new OrderDetailViewHolder(binding);
    }

    public static
    class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        CardInfoBinding binding;
        DecimalFormat priceFormat;
        LinearLayout container;
        LayoutInflater inflater;

        OrderDetailViewHolder(CardInfoBinding cardInfoBinding) {
            super(cardInfoBinding.getRoot());
            this.binding = cardInfoBinding;
            priceFormat = DecimalFormatUtils.createDecimalFormat();
            container = cardInfoBinding.contentLayout;
            // Built from the item's context and used to inflate service rows.
            inflater = LayoutInflater.from(cardInfoBinding.getRoot().getContext());
        }

        public void bindDetail(OrderDetailVO data) {
            List<OrderService> services = data.getServices();
            Order order = data.getOrder();
            OrderDetailItemBinding binding1;
            // A null services list adds no rows, because the condition is checked on every pass.
            for (int i = 0; services != null && i < services.size(); i++) {
                // Inflated with no parent, so the row root's layout_ attributes are not applied;
                // the container's default layout params are used when the row is added.
                binding1 = DataBindingUtil.inflate(inflater, R.layout.item_order_detail, null, false);
                bindService(binding1, services.get(i));
                container.addView(binding1.getRoot());
            }

            // The summary is set after the rows, from the whole services list and the order's
            // three prices.
            binding.setFirstText(OrderService.getCouponName(services));
            binding.setSecondText(priceFormat.format(order.getDiscountPrice()));
            binding.setThirdText(priceFormat.format(order.getOriginalPrice()));
            binding.setFourthText(priceFormat.format(order.getPrice()));
            binding.executePendingBindings();
        }

        /**
         * Fills one service row with labelled name, price, duration, customer and phone. Only the
         * price goes through the formatter; the other values become text by concatenation, and the
         * whole service is also set as the binding variable.
         */
        public void bindService(OrderDetailItemBinding orderDetailItemBinding, OrderService item) {
            orderDetailItemBinding.serviceNameText.setText(String.format("套餐：%s", item.getServiceName()));
            orderDetailItemBinding.priceText.setText(String.format("价格：%s元", priceFormat.format(item.getOriginalPrice())));
            orderDetailItemBinding.durationText.setText(String.format("时长：%s分钟", "" + item.getTotalTime()));
            orderDetailItemBinding.customerText.setText(String.format("客户：%s", "" + item.getUserName()));
            orderDetailItemBinding.phoneText.setText(String.format("手机：%s", "" + item.getUserPhone()));
            orderDetailItemBinding.setOrder(item);
        }
    }
}

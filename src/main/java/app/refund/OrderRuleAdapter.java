/*
 * Shows refund-rule cards, handing each OrderRuleVO's refund time to the layout through data
 * binding.
 */
package app.refund;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderRefundBaseBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.order.vo.OrderRuleVO;

import recycler.BaseAdapter;

public class OrderRuleAdapter extends BaseAdapter<OrderRuleVO, OrderRuleAdapter.OrderRuleViewHolder> {
    @Override
    protected void bindItem(@NonNull OrderRuleViewHolder holder, @NonNull OrderRuleVO data) {
        // Only the refund time reaches the layout. Because executePendingBindings is not called,
        // the change appears on the next frame.
        holder.binding.setRefundTime(data.getRefundTime());
    }

    @NonNull
    @Override
    protected OrderRuleViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        OrderRefundBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_detail_rule, parent, false);
        return new OrderRuleViewHolder(binding);
    }

    public static
    class OrderRuleViewHolder extends RecyclerView.ViewHolder {
        OrderRefundBaseBinding binding;

        OrderRuleViewHolder(OrderRefundBaseBinding orderRefundBaseBinding) {
            super(orderRefundBaseBinding.getRoot());
            this.binding = orderRefundBaseBinding;
        }
    }
}

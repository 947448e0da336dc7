/*
 * Binds each OrderInfoVO to an order-info card through data binding; the holder only keeps the
 * binding.
 */
package app.refund;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderInfoCardBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.order.vo.OrderInfoVO;

import recycler.BaseAdapter;

public class OrderInfoAdapter extends BaseAdapter<OrderInfoVO, OrderInfoAdapter.OrderInfoViewHolder> {
    @Override
    protected void bindItem(@NonNull OrderInfoViewHolder holder, @NonNull OrderInfoVO data) {
        // No executePendingBindings call follows, so the views pick up the new value on the next
        // frame rather than immediately.
        holder.binding.setOrderInfo(data);
    }

    @NonNull
    @Override
    protected OrderInfoViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        OrderInfoCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_detail_info, parent, false);
        return new OrderInfoViewHolder(binding);
    }

    public static
    class OrderInfoViewHolder extends RecyclerView.ViewHolder {
        OrderInfoCardBinding binding;

        OrderInfoViewHolder(OrderInfoCardBinding cardInfoBinding) {
            super(cardInfoBinding.getRoot());
            this.binding = cardInfoBinding;
        }
    }
}

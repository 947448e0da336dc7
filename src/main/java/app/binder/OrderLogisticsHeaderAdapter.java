/*
 * Renders OrderKeyValueVO items as two-line headers from item_order_logistics_header, with the key
 * in titleText and the value in subtitleText. There is no click handling.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.OrderKeyValueVO;

import common.BaseAdapter;
import app.databinding.TwoTextBinding3;

public class OrderLogisticsHeaderAdapter extends BaseAdapter<OrderKeyValueVO, OrderLogisticsHeaderAdapter.OrderLogisticsHeaderViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull OrderLogisticsHeaderAdapter.OrderLogisticsHeaderViewHolder holder, @NonNull OrderKeyValueVO data) {
        holder.bind(data);
    }

    @NonNull
    @Override
    protected OrderLogisticsHeaderAdapter.OrderLogisticsHeaderViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TwoTextBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.item_order_logistics_header, parent, false);
        return new OrderLogisticsHeaderAdapter.OrderLogisticsHeaderViewHolder(binding);
    }

    static class OrderLogisticsHeaderViewHolder extends RecyclerView.ViewHolder {

        TwoTextBinding3 binding;
        private OrderLogisticsHeaderViewHolder(TwoTextBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OrderKeyValueVO data) {
            // Both texts go straight onto the views rather than through a binding variable. Each
            // bind therefore overwrites both lines that a recycled holder showed, even when the
            // item's key or value is empty.
            binding.titleText.setText(data.getKey());
            binding.subtitleText.setText(data.getValue());
            binding.executePendingBindings();
        }
    }
}

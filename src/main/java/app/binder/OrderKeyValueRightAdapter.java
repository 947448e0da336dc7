/*
 * Binds OrderKeyValueVO items into rows from item_order_key_value_right. Each row gets a per-item
 * background with a fallback, and the value text is drawn in fake bold.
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
import app.databinding.OrderKeyValueBinding3;

public class OrderKeyValueRightAdapter extends BaseAdapter<OrderKeyValueVO, OrderKeyValueRightAdapter.OrderKeyValueRightViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull OrderKeyValueRightAdapter.OrderKeyValueRightViewHolder holder, @NonNull OrderKeyValueVO data) {
        holder.bind(data);
    }

    @NonNull
    @Override
    protected OrderKeyValueRightAdapter.OrderKeyValueRightViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        OrderKeyValueBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.item_order_key_value_right, parent, false);
        return new OrderKeyValueRightAdapter.OrderKeyValueRightViewHolder(binding);
    }

    static class OrderKeyValueRightViewHolder extends RecyclerView.ViewHolder {

        OrderKeyValueBinding3 binding;

        private OrderKeyValueRightViewHolder(OrderKeyValueBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OrderKeyValueVO data) {
            // A non-positive background id falls back to common_mid_bg, so an item that leaves its
            // background at 0 still gets the default drawable. Setting the background on every
            // bind also overwrites what a recycled holder last showed.
            if (data.getBackground() > 0) {
                binding.getRoot().setBackgroundResource(data.getBackground());
            } else {
                binding.getRoot().setBackgroundResource(R.drawable.common_mid_bg);
            }
            // Bold is applied through the text's Paint rather than a typeface and is set again on
            // each bind.
            binding.valueText.getPaint().setFakeBoldText(true);
            binding.setOrderKeyValue(data);
            binding.executePendingBindings();
        }
    }
}

/*
 * Binds each OrderLogisticsVO into a data-bound logistics row. createViewHolder inflates the
 * binding once per holder. bindItem then gives the layout the click listener and the item, and
 * flushes the binding.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.OrderLogisticsVO;

import adapter.ItemClickListener;

import app.databinding.PhysicalOrderLogisticsBinding;

import recycler.BaseAdapter;

public class LogisticsAdapter extends BaseAdapter<OrderLogisticsVO, LogisticsAdapter.LogisticsHolder> {
    public LogisticsAdapter(ItemClickListener<OrderLogisticsVO> itemClickListener) {
        setItemClickListener(itemClickListener);
    }

    @Override
    protected void bindItem(@NonNull LogisticsHolder holder, @NonNull OrderLogisticsVO item) {
        // The listener reaches the layout through the binding variable filled by setOrderState.
        // Any click handling therefore lives in the layout's expressions, not in Java.
        holder.binding.setOrderState(getItemClickListener());
        holder.bind(item);
    }

    @NonNull
    @Override
    protected LogisticsHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        PhysicalOrderLogisticsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_logistics, parent, false);
        return new LogisticsHolder(binding);
    }

    static class LogisticsHolder extends RecyclerView.ViewHolder {
        PhysicalOrderLogisticsBinding binding;
        private LogisticsHolder( PhysicalOrderLogisticsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OrderLogisticsVO orderLogistics) {
            this.binding.setLogistics(orderLogistics);
            // executePendingBindings applies the values now instead of on the next frame, so a
            // recycled row is not measured with the previous item's data.
            this.binding.executePendingBindings();
        }
    }
}

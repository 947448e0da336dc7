/*
 * Shows OrderLeaveMessageVO items in rows from item_order_leave_message. Each item's background
 * resource is applied before the item is handed to data binding.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.OrderLeaveMessageVO;

import common.BaseAdapter;
import app.databinding.LeaveMessageBinding;

public class OrderLeaveMessageAdapter extends BaseAdapter<OrderLeaveMessageVO, OrderLeaveMessageAdapter.OrderLeaveMessageViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull OrderLeaveMessageAdapter.OrderLeaveMessageViewHolder holder, @NonNull OrderLeaveMessageVO data) {
        holder.bind(data);
    }

    @NonNull
    @Override
    protected OrderLeaveMessageAdapter.OrderLeaveMessageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LeaveMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_leave_message, parent, false);
        return new OrderLeaveMessageAdapter.OrderLeaveMessageViewHolder(binding);
    }

    static class OrderLeaveMessageViewHolder extends RecyclerView.ViewHolder {

        LeaveMessageBinding binding;

        private OrderLeaveMessageViewHolder(LeaveMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OrderLeaveMessageVO data) {
            // There is no fallback here: the id is used as given, and 0 removes the background.
            // Setting it on every bind stops a recycled holder from keeping the previous item's
            // background.
            binding.getRoot().setBackgroundResource(data.getBackground());
            binding.setMessage(data);
            binding.executePendingBindings();
        }
    }
}

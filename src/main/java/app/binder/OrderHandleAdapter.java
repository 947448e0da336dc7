/*
 * Binds each OrderHandleVO through OrderHandleBinding. The layout receives both the item
 * (setOrderHandle) and the listener (setOrderUser), so its buttons call the listener from the
 * layout itself and no click code is set up here.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.OrderHandleVO;

import adapter.ItemClickListener;
import app.databinding.OrderHandleBinding;
import recycler.BaseAdapter;

/** The last row of an order in the order list (amount and actions); the buttons go to the listener. */
public class OrderHandleAdapter extends BaseAdapter<OrderHandleVO, OrderHandleAdapter.HandleHolder> {

    public OrderHandleAdapter(ItemClickListener<OrderHandleVO> itemClickListener) {
        setItemClickListener(itemClickListener);
    }

    @Override
    protected void bindItem(@NonNull HandleHolder holder, @NonNull OrderHandleVO item) {
        // Unlike the address row, the listener is set on every bind, before the item.
        // executePendingBindings then applies both together, so a reused holder shows no stale
        // order data.
        holder.binding.setOrderUser(getItemClickListener());
        holder.binding.setOrderHandle(item);
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    protected HandleHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HandleHolder(DataBindingUtil.inflate(inflater, R.layout.item_order_handle, parent, false));
    }

    static class HandleHolder extends RecyclerView.ViewHolder {
        final OrderHandleBinding binding;

        HandleHolder(OrderHandleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

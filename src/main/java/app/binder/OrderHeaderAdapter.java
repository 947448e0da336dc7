/*
 * Binds each OrderHeaderVO through OrderHeaderBinding. The layout gets the item through setHeader
 * and the listener through setDetail, and its own click handling calls the listener.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.OrderHeaderVO;

import adapter.ItemClickListener;
import app.databinding.OrderHeaderBinding;
import recycler.BaseAdapter;

/** The first row of an order in the order list (time and state); a tap goes to the listener. */
public class OrderHeaderAdapter extends BaseAdapter<OrderHeaderVO, OrderHeaderAdapter.HeaderHolder> {

    public OrderHeaderAdapter(ItemClickListener<OrderHeaderVO> itemClickListener) {
        setItemClickListener(itemClickListener);
    }

    @Override
    protected void bindItem(@NonNull HeaderHolder holder, @NonNull OrderHeaderVO item) {
        // Both variables are set on each bind and flushed together by executePendingBindings, so a
        // recycled holder does not keep the previous order's time or state.
        holder.binding.setDetail(getItemClickListener());
        holder.binding.setHeader(item);
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    protected HeaderHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HeaderHolder(DataBindingUtil.inflate(inflater, R.layout.item_order_header, parent, false));
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final OrderHeaderBinding binding;

        HeaderHolder(OrderHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Renders OrderAddressVO items from item_order_address in one of two styles chosen by the
 * constructor's mode. Mode 1 shows the address with the item's own background. Mode 3 shows either
 * a selected view or an empty view depending on whether an address id is set, and routes taps on
 * those views to the ViewPositionListener from getAdapter(). Both paths set the binding and then
 * call refresh, so data binding applies the values before the row is laid out.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.OrderAddressVO;

import adapter.ViewPositionListener;
import common.BaseAdapter;
import app.databinding.BaseOrderAddressBinding;

public class OrderAddressAdapter extends BaseAdapter<OrderAddressVO, OrderAddressAdapter.OrderAddressViewHolder> {
    /**
     * Any value other than 1 or 3 matches no case in onBindViewHolder, so such rows are inflated
     * but never bound.
     */
    int mode = 0;

    public OrderAddressAdapter(int mode) {
        this.mode = mode;
    }

    private static void onFirstChildClick(ViewPositionListener itemClickListener, OrderAddressViewHolder holder, View view) {
        itemClickListener.onPositionClick(view, holder.getBindingAdapterPosition());
    }

    private static void onSecondChildClick(ViewPositionListener itemClickListener, OrderAddressViewHolder holder, View view) {
        itemClickListener.onPositionClick(view, holder.getBindingAdapterPosition());

    }

    @Override
    protected void onBindViewHolder(@NonNull OrderAddressAdapter.OrderAddressViewHolder holder, @NonNull OrderAddressVO data) {
        switch (mode) {

            case 1:
                holder.bindDefault(data);
                holder.refresh();
                break;

            case 3:
                // The listener is read at bind time and captured by both lambdas, while the
                // position is read from the holder only when a tap arrives.
                ViewPositionListener itemClickListener = getAdapter().getViewPositionListener();
                holder.binding.selectedView.setOnClickListener(view -> onFirstChildClick(itemClickListener, holder, view));
                holder.binding.emptyView.setOnClickListener(view -> onSecondChildClick(itemClickListener, holder, view));
                holder.bind(data);
                holder.refresh();
                break;
        }
    }

    @NonNull
    @Override
    protected OrderAddressAdapter.OrderAddressViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        BaseOrderAddressBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_address, parent, false);
        return new OrderAddressAdapter.OrderAddressViewHolder(binding);
    }

    static class OrderAddressViewHolder extends RecyclerView.ViewHolder {

        BaseOrderAddressBinding binding;

        private OrderAddressViewHolder(BaseOrderAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OrderAddressVO data) {
            binding.iconView.setImageResource(R.drawable.coordinate);
            binding.markView.setVisibility(View.VISIBLE);
            binding.setAddress(data);
            // An id of 0 means no address. For example, id 0 shows emptyView and hides
            // selectedView, while id 42 shows selectedView and hides emptyView, so exactly one of
            // the two is visible.
            if (data.getAddressId() == 0) {
                binding.selectedView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.selectedView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            }
        }

        public void bindDefault(OrderAddressVO data) {
            binding.iconView.setImageResource(R.drawable.coordinate1);
            binding.selectedView.setVisibility(View.VISIBLE);
            binding.getRoot().setBackgroundResource(data.getBackground());
            binding.setAddress(data);
        }

        public void refresh() {
            binding.executePendingBindings();
        }
    }
}

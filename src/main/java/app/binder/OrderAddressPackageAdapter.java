/*
 * Shows OrderAddressVO items from item_order_address_package in one of two modes set at
 * construction. Both modes switch between addressLayout and container according to whether the
 * item has a shop name. Mode 1 also paints the item's background. Mode 3 shows the phone text and
 * sends taps on addressLayout or container to the ViewPositionListener from getAdapter(). Any
 * other mode leaves the row unbound.
 */
package app.binder;

import android.text.TextUtils;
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
import app.databinding.OrderAddressBinding2;

public class OrderAddressPackageAdapter extends BaseAdapter<OrderAddressVO, OrderAddressPackageAdapter.OrderAddressPackageViewHolder> {

    int mode = 0;

    public OrderAddressPackageAdapter(int mode) {
        this.mode = mode;
    }

    private static void onFirstChildClick(ViewPositionListener itemClickListener, OrderAddressPackageViewHolder holder, View view) {
        itemClickListener.onPositionClick(view, holder.getBindingAdapterPosition());
    }

    private static void onSecondChildClick(ViewPositionListener itemClickListener, OrderAddressPackageViewHolder holder, View view) {
        itemClickListener.onPositionClick(view, holder.getBindingAdapterPosition());

    }

    @Override
    protected void onBindViewHolder(@NonNull OrderAddressPackageViewHolder holder, @NonNull OrderAddressVO data) {
        switch (mode) {
            case 1:
                holder.bindAddress(data);
                holder.refresh();
                break;
            case 3:
                // Read once per bind and kept by both lambdas. The holder's binding-adapter
                // position is looked up only on a tap and is RecyclerView.NO_POSITION if the row
                // has been removed.
                ViewPositionListener itemClickListener = getAdapter().getViewPositionListener();
                holder.binding.addressLayout.setOnClickListener(view -> onFirstChildClick(itemClickListener, holder, view));
                holder.binding.container.setOnClickListener(view -> onSecondChildClick(itemClickListener, holder, view));
                holder.bindPackage(data);
                holder.refresh();
                break;
        }

    }

    @NonNull
    @Override
    protected OrderAddressPackageAdapter.OrderAddressPackageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        OrderAddressBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.item_order_address_package, parent, false);
        return new OrderAddressPackageAdapter.OrderAddressPackageViewHolder(binding);
    }

    static class OrderAddressPackageViewHolder extends RecyclerView.ViewHolder {

        OrderAddressBinding2 binding;

        private OrderAddressPackageViewHolder(OrderAddressBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindPackage(OrderAddressVO data) {
            binding.setAddress(data);
            // Set to VISIBLE explicitly on every package bind. bindAddress does not touch
            // phoneText.
            binding.phoneText.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty treats null and "" alike. An empty or null shop name shows
            // container and hides addressLayout, while any non-empty name does the reverse, so
            // exactly one of the two is shown.
            if (TextUtils.isEmpty(data.getShopName())) {
                binding.addressLayout.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            } else {
                binding.addressLayout.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
            }
        }

        public void bindAddress(OrderAddressVO data) {
            binding.setAddress(data);
            // The background resource comes straight from the item with no fallback, and a value
            // of 0 removes the row's background.
            binding.getRoot().setBackgroundResource(data.getBackground());
            if (TextUtils.isEmpty(data.getShopName())) {
                binding.addressLayout.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            } else {
                binding.addressLayout.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
            }
        }

        public void refresh() {
            binding.executePendingBindings();
        }
    }
}

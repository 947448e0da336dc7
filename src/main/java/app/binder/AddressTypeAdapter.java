/*
 * Binds AddressTypeVO items into rows inflated from item_order_address_type and forwards taps on
 * each row's left and right buttons to the ViewPositionListener returned by getAdapter().
 * onCreateViewHolder inflates one binding per holder. onBindViewHolder pushes the item into that
 * binding and reattaches both click listeners.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.AddressTypeVO;

import adapter.ViewPositionListener;
import common.BaseAdapter;
import app.databinding.AddressTypeBinding;

public class AddressTypeAdapter extends BaseAdapter<AddressTypeVO, AddressTypeAdapter.AddressTypeViewHolder> {

    /**
     * Looks up the listener when the tap happens and passes the holder's current binding-adapter
     * position, so a row that has moved reports its new index. The position is
     * RecyclerView.NO_POSITION if the holder is no longer tied to the data.
     */
    private void onFirstClick(AddressTypeViewHolder holder, View view) {
        ViewPositionListener itemClickListener = getAdapter().getViewPositionListener();
        itemClickListener.onPositionClick(view, holder.getBindingAdapterPosition());
    }

    private void onSecondClick(AddressTypeViewHolder holder, View view) {
        ViewPositionListener itemClickListener = getAdapter().getViewPositionListener();
        itemClickListener.onPositionClick(view, holder.getBindingAdapterPosition());
    }

    @Override
    protected void onBindViewHolder(@NonNull AddressTypeAdapter.AddressTypeViewHolder holder, @NonNull AddressTypeVO data) {
        holder.bind(data);
        // Each bind replaces the previous lambdas. They capture the holder rather than the item,
        // so the position is read only when a button is tapped.
        holder.binding.leftButton.setOnClickListener(view -> onFirstClick(holder, view));
        holder.binding.rightButton.setOnClickListener(view -> onSecondClick(holder, view));
    }

    @NonNull
    @Override
    protected AddressTypeAdapter.AddressTypeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        AddressTypeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_address_type, parent, false);
        return new AddressTypeAdapter.AddressTypeViewHolder(binding);
    }

    static class AddressTypeViewHolder extends RecyclerView.ViewHolder {

        AddressTypeBinding binding;

        private AddressTypeViewHolder(AddressTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AddressTypeVO data) {
            binding.setAddressType(data);
            binding.executePendingBindings();
        }
    }
}

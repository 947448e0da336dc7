/*
 * Shows DeliveryVO items in rows inflated from item_order_delivery. Taps on a row's status view go
 * to the ItemClickListener passed to the constructor, together with the item bound to that row.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.DeliveryVO;

import adapter.ItemClickListener;
import common.BaseAdapter;
import app.databinding.DeliveryBinding;

public class DeliveryAdapter extends BaseAdapter<DeliveryVO, DeliveryAdapter.DeliveryViewHolder> {

    public DeliveryAdapter(ItemClickListener<DeliveryVO> itemClickListener) {
        setItemClickListener(itemClickListener);
    }

    /**
     * Fetches the listener stored through setItemClickListener at tap time and hands it the tapped
     * view and the item captured at bind time.
     */
    private void onDeliveryClick(DeliveryVO data, View view) {
        ItemClickListener<DeliveryVO> itemClickListener = getItemClickListener();
        itemClickListener.onItemClick(view, data);
    }


    @Override
    protected void onBindViewHolder(@NonNull DeliveryAdapter.DeliveryViewHolder holder, @NonNull DeliveryVO data) {
        // The lambda captures the item itself rather than a position. Because every bind replaces
        // the listener, a recycled holder reports the item it currently shows.
        holder.binding.statusView.setOnClickListener(view -> onDeliveryClick(data, view));
        holder.bind(data);
    }

    @NonNull
    @Override
    protected DeliveryAdapter.DeliveryViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        DeliveryBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_delivery, parent, false);
        return new DeliveryAdapter.DeliveryViewHolder(binding);
    }

    static class DeliveryViewHolder extends RecyclerView.ViewHolder {

        DeliveryBinding binding;

        private DeliveryViewHolder(DeliveryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DeliveryVO data) {
            binding.setDelivery(data);
            binding.executePendingBindings();
        }
    }
}

/*
 * Shows Shop items in data-bound rows from the map shop layout. Each bind hands the shop to the
 * binding and runs it at once. Taps on the row's container are reported to the adapter's item
 * listener with the row's current position.
 */
package app.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Shop;

import adapter.ViewPositionListener;
import app.databinding.ShopBinding2;
import common.BaseAdapter;

public class ShopMapAdapter extends BaseAdapter<Shop, ShopMapAdapter.ShopMapViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ShopMapViewHolder p, @NonNull Shop shop) {
        p.bind(shop);
        // Read at bind time, so a listener set later is picked up only on the next bind.
        final ViewPositionListener listener = getAdapter().getOnItemClickListener();
        p.binding.container.setOnClickListener(c -> dispatchClick(listener,p, c));
    }

    @NonNull
    @Override
    protected ShopMapViewHolder onCreateViewHolder(@NonNull LayoutInflater ive, @NonNull ViewGroup g) {
        ShopBinding2 binding = DataBindingUtil.inflate(ive, R.layout.item_shop_map_always, g, false);
        return new ShopMapViewHolder(binding);
    }


    private static void dispatchClick(ViewPositionListener listener, ShopMapViewHolder amountViewHolder, View c) {
        // Position is taken at click time and is -1 once the row has left the adapter.
        listener.onPositionClick(c, amountViewHolder.getBindingAdapterPosition());
    }


    static  class ShopMapViewHolder extends RecyclerView.ViewHolder {

        ShopBinding2 binding;

        ShopMapViewHolder(ShopBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Shop shop) {
            binding.setShop(shop);
            // Runs the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous shop.
            binding.executePendingBindings();
        }
    }
}

/*
 * Inflates item_shop_map_search rows, binds a Shop to each, and on a tap reports the row view and
 * its current position to the adapter's listener.
 */
package binders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Shop;

import adapter.ViewPositionListener;
import app.databinding.ShopBinding2;
import common.BaseAdapter;

/**
 * Keyword search result rows: name, address and distance. A tap on the row reports the row view and its position to
 * the adapter's item click listener.
 */
public class SearchShopAdapter extends BaseAdapter<Shop, SearchShopAdapter.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_shop_map_search, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Shop shop) {
        holder.binding.setShop(shop);
        holder.binding.executePendingBindings();
        // Fetched at bind time, so only rows bound after a listener is set report to it.
        ViewPositionListener listener = getAdapter().getOnItemClickListener();
        // The position is read at tap time; RecyclerView gives NO_POSITION (-1) for a row being
        // removed or not yet laid out, and that value is passed on as is.
        holder.binding.container.setOnClickListener(v -> listener.onPositionClick(v, holder.getBindingAdapterPosition()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ShopBinding2 binding;

        ViewHolder(ShopBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

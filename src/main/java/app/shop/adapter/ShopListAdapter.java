/*
 * Shows Shop items in rows built from the default shop layout. Taps on a row's description text
 * become position clicks for the adapter's item listener. Binding only attaches that click handler
 * and writes no shop data.
 */
package app.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Shop;

import adapter.ViewPositionListener;
import common.BaseAdapter;

public class ShopListAdapter extends BaseAdapter<Shop, ShopListAdapter.ShopListViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ShopListViewHolder p, @NonNull Shop shop) {
        // The listener is read when the row is bound, so one set later applies only after a
        // rebind.
        final ViewPositionListener listener = getAdapter().getOnItemClickListener();
        p.descText.setOnClickListener(c -> dispatchClick(listener,p, c));
    }

    @NonNull
    @Override
    protected ShopListViewHolder onCreateViewHolder(@NonNull LayoutInflater ive, @NonNull ViewGroup g) {
        View c = ive.inflate(R.layout.item_default_shop, g, false);
        return new ShopListViewHolder(c);
    }

    private static void dispatchClick(ViewPositionListener listener, ShopListViewHolder amountViewHolder, View c) {
        // The position is read at click time, so it follows moves made since binding and is -1
        // once the row is removed.
        listener.onPositionClick(c, amountViewHolder.getBindingAdapterPosition());
    }

    static  class ShopListViewHolder extends RecyclerView.ViewHolder {
        TextView descText;
        ShopListViewHolder(@NonNull View itemView) {
            super(itemView);
           descText = itemView.findViewById(R.id.desc3);
        }
    }
}

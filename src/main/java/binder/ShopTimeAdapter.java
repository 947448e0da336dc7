/*
 * Binds ShopTime slots into item_shop_time: the price text is formatted here, the rest comes from
 * setData, and taps go to the owning adapter's item click listener.
 */
package binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.ItemShopTimeBinding;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import java.text.DecimalFormat;

import recycler.BaseAdapter;

/**
 * One bookable slot (time and price); a tap on a slot that can be booked reaches the adapter's
 * item click listener with the slot's position.
 */
public class ShopTimeAdapter extends BaseAdapter<ShopTime, ShopTimeAdapter.Holder> {
    private final DecimalFormat format = DecimalFormatUtils.createDecimalFormat();

    @NonNull
    @Override
    protected Holder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemShopTimeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_shop_time, parent, false);
        Holder holder = new Holder(binding);
        // Set once per holder; getPosition runs at tap time, so the position follows the row after
        // reuse or moves, and the binding's slot argument is ignored. The adapter's listener is
        // also fetched at tap time.
        binding.setOnClick((view, time) -> getAdapter().getOnItemClickListener().onPositionClick(view, getPosition(holder)));
        return holder;
    }

    @Override
    protected void bindItem(@NonNull Holder holder, @NonNull ShopTime item) {
        holder.binding.price.setText(String.format("¥%s", format.format(item.getPrice())));
        holder.binding.setData(item);
        // Forces the bound values onto the views now so a recycled row shows the new slot before
        // drawing.
        holder.binding.executePendingBindings();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemShopTimeBinding binding;

        Holder(ItemShopTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

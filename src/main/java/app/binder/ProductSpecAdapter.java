/*
 * Binds ProductSpec items into shopping-cart rows. The ItemClickListener from the constructor goes
 * to the layout through setItem. CartItemHolder.bind then sets the spec and writes its price,
 * formatted by a per-holder DecimalFormat, with a ¥ prefix.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ProductSpec;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import java.text.DecimalFormat;

import adapter.ItemClickListener;

import app.databinding.ProductSpecBinding;

import recycler.BaseAdapter;

public class ProductSpecAdapter extends BaseAdapter<ProductSpec, ProductSpecAdapter.CartItemHolder> {
    public ProductSpecAdapter(ItemClickListener<ProductSpec> itemClickListener) {
        setItemClickListener(itemClickListener);
    }

    @Override
    protected void bindItem(@NonNull CartItemHolder holder, @NonNull ProductSpec item) {
        holder.binding.setItem(getItemClickListener());
        holder.bind(item);
    }

    @NonNull
    @Override
    protected CartItemHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ProductSpecBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_shopping_cart, parent, false);
        return new CartItemHolder(binding);
    }

    static class CartItemHolder extends RecyclerView.ViewHolder {
        ProductSpecBinding binding;
        DecimalFormat priceFormat;
        private CartItemHolder(ProductSpecBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each holder keeps its own DecimalFormat instance, used only from bind.
            priceFormat = DecimalFormatUtils.createDecimalFormat();
        }

        public void bind(ProductSpec item) {
            this.binding.setProductSpec(item);
            // The price goes straight into nameText as ¥ followed by the formatted value. For
            // example, a price the format renders as 12.50 shows as ¥12.50.
            this.binding.nameText.setText(String.format("¥%s", priceFormat.format(item.getPrice())));
            this.binding.executePendingBindings();
        }
    }
}

/*
 * Binds ProductSpec entries into item_product_car_spec rows. The constructor's listener goes into
 * each row's binding as its selection variable, and the spec goes in as its spec variable.
 * Choosing a spec is therefore handled by expressions in the layout rather than by code here.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ProductSpec;

import adapter.ItemClickListener;
import app.databinding.ProductSpecBinding2;
import recycler.BaseAdapter;

public class ProductCarSpecAdapter extends BaseAdapter<ProductSpec, ProductCarSpecAdapter.ProductCarSpecViewHolder> {

    static class ProductCarSpecViewHolder extends RecyclerView.ViewHolder {

        ProductSpecBinding2 binding;

        private ProductCarSpecViewHolder(ProductSpecBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ProductSpec item) {
            binding.setSpec(item);
            binding.executePendingBindings();
        }
    }

    public ProductCarSpecAdapter(ItemClickListener<ProductSpec> listener) {
        setListener(listener);
    }

    @Override
    protected void bindItem(@NonNull ProductCarSpecViewHolder holder, @NonNull ProductSpec item) {
        // selection is set before bind because bind calls executePendingBindings, which then
        // applies both variables in one pass.
        holder.binding.setSelection(getListener());
        holder.bind(item);
    }

    @NonNull
    @Override
    protected ProductCarSpecViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ProductSpecBinding2 itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_product_car_spec, parent, false);
        return new ProductCarSpecViewHolder(itemBinding);
    }
}

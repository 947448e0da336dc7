/*
 * Shows a spec group heading for each BaseVO by writing the item's text into contentView in an
 * item_product_spec_group row. The text is set directly on the view rather than through a binding
 * variable.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import app.databinding.ContentTextBinding;
import recycler.BaseAdapter;

public class ProductSpecGroupAdapter extends BaseAdapter<BaseVO, ProductSpecGroupAdapter.ProductSpecGroupViewHolder> {

    static class ProductSpecGroupViewHolder extends RecyclerView.ViewHolder {

        ContentTextBinding binding;

        private ProductSpecGroupViewHolder(ContentTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    protected void bindItem(@NonNull ProductSpecGroupViewHolder holder, @NonNull BaseVO item) {
        holder.binding.contentView.setText(item.getText());
        // Flushes pending binding work at once, so the row is complete before the RecyclerView
        // measures it.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    protected ProductSpecGroupViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ContentTextBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_product_spec_group, parent, false);
        return new ProductSpecGroupViewHolder(itemBinding);
    }
}

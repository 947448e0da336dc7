/*
 * Renders a quantity row for each ProductSpecNumVO item, with minus and plus images around the
 * value bound from the item. Both images report to the constructor's listener with the same item.
 * The listener can tell them apart only by the view it receives, either minusImage or plusImage.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.product.vo.ProductSpecNumVO;

import adapter.ItemClickListener;
import app.databinding.SpecNumBinding;
import recycler.BaseAdapter;

public class ProductSpecNumAdapter extends BaseAdapter<ProductSpecNumVO, ProductSpecNumAdapter.ProductSpecNumViewHolder> {

    static class ProductSpecNumViewHolder extends RecyclerView.ViewHolder {
        SpecNumBinding binding;

        private ProductSpecNumViewHolder(SpecNumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ProductSpecNumAdapter(ItemClickListener<ProductSpecNumVO> listener) {
        setListener(listener);
    }


    /**
     * Decrement and increment pass identical arguments apart from the view, so any difference in
     * behaviour between them has to live in the listener.
     */
    private void onDecrementClick(ProductSpecNumVO item, View view) {
        getListener().onItemClick(view, item);
    }

    private void onIncrementClick(ProductSpecNumVO item, View view) {
        getListener().onItemClick(view, item);
    }

    @Override
    protected void bindItem(@NonNull ProductSpecNumViewHolder holder, @NonNull ProductSpecNumVO item) {
        // The listeners are reassigned on every bind so a recycled row reports its current item,
        // not the one it showed before.
        holder.binding.minusImage.setOnClickListener(v -> onDecrementClick(item, v));
        holder.binding.plusImage.setOnClickListener(v -> onIncrementClick(item, v));
        holder.binding.setSpecNum(item);
    }

    @NonNull
    @Override
    protected ProductSpecNumViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        SpecNumBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_product_spec_num, parent, false);
        return new ProductSpecNumViewHolder(itemBinding);
    }
}

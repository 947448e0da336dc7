/*
 * Adds a footer row inflated from item_product_end. Binding a BaseVO item leaves the view
 * unchanged.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import recycler.BaseAdapter;

public class ProductEndAdapter extends BaseAdapter<BaseVO, ProductEndAdapter.ProductEndViewHolder> {

    @Override
    protected void bindItem(@NonNull ProductEndViewHolder holder, @NonNull BaseVO item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected ProductEndViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This uses the plain inflater, not DataBindingUtil. attachToRoot stays false because the
        // RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_product_end, parent, false);
        return new ProductEndViewHolder(view);
    }

    static class ProductEndViewHolder extends RecyclerView.ViewHolder {

        ProductEndViewHolder(View view) {
            super(view);
        }

        public void bind(BaseVO item) {
        }
    }
}

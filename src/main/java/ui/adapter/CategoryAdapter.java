/*
 * Shows Category items in a RecyclerView list, inflating each row from item_category through data
 * binding. The listener passed to the constructor is handed into every row's binding as its
 * viewState variable, so any click handling is wired by the layout's binding expressions rather
 * than by this class.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Category;

import adapter.ItemClickListener;
import app.databinding.CategoryBinding;
import recycler.BaseAdapter;

public class CategoryAdapter extends BaseAdapter<Category, CategoryAdapter.CategoryViewHolder> {

    public CategoryAdapter(ItemClickListener<Category> listener) {
        setListener(listener);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        CategoryBinding binding;

        CategoryViewHolder(CategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    protected void bindItem(@NonNull CategoryViewHolder holder, @NonNull Category item) {
        // Both binding variables are set on every bind because a recycled holder still carries the
        // previous row's values; executePendingBindings then applies them immediately instead of
        // on the next frame.
        holder.binding.setCategory(item);
        holder.binding.setViewState(getListener());
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    protected CategoryViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        CategoryBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_category, parent, false);
        return new CategoryViewHolder(itemBinding);
    }
}

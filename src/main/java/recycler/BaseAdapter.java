/*
 * Adapts ItemBinder's create and bind hooks to createViewHolder and bindItem, the same routing as
 * common.BaseAdapter under other method names.
 */
package recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binder base (see recycler.ItemBinder) whose subclasses override
 * createViewHolder(LayoutInflater, ViewGroup) and bindItem(VH, T).
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemBinder<T, VH> {

    @NonNull
    protected abstract VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void bindItem(@NonNull VH holder, @NonNull T item);

    @NonNull
    @Override
    protected final VH createItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * Final, so every row's holder and item reach bindItem and a subclass cannot change this
     * routing.
     */
    @Override
    protected final void bindItemHolder(@NonNull VH holder, @NonNull T item) {
        bindItem(holder, item);
    }
}

/*
 * Adapts ItemBinder's createItemHolder and bindItemHolder hooks to two abstract methods, and makes
 * the hooks final so every subclass goes through createViewHolder and bind.
 */
package app.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemBinder;

/**
 * Binder base (see recycler.ItemBinder) whose subclasses override
 * createViewHolder(LayoutInflater, ViewGroup) and bind(VH, T).
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemBinder<T, VH> {

    @NonNull
    protected abstract VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void bind(@NonNull VH holder, @NonNull T item);

    @NonNull
    @Override
    protected final VH createItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected final void bindItemHolder(@NonNull VH holder, @NonNull T item) {
        bind(holder, item);
    }
}

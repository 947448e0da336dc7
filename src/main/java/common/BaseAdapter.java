/*
 * Adapts ItemBinder's create and bind hooks to onCreateViewHolder and onBindViewHolder, so a
 * binder built on this class implements only those two methods.
 */
package common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemBinder;

/**
 * Binder base (see recycler.ItemBinder) whose subclasses override
 * onCreateViewHolder(LayoutInflater, ViewGroup) and onBindViewHolder(VH, T).
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemBinder<T, VH> {

    @NonNull
    protected abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item);

    /**
     * Final, so subclasses cannot go around onCreateViewHolder; the inflater and parent pass
     * through unchanged and the returned holder is used as is.
     */
    @NonNull
    @Override
    protected final VH createItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return onCreateViewHolder(inflater, parent);
    }

    @Override
    protected final void bindItemHolder(@NonNull VH holder, @NonNull T item) {
        onBindViewHolder(holder, item);
    }
}

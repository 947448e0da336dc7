/*
 * Narrows ItemBinder to two abstract hooks. The final createItemHolder and bindItemHolder forward
 * to onCreateHolder and onBindItem, so subclasses implement only those hooks and cannot replace
 * the forwarding.
 */
package app.coupon.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemBinder;

/**
 * Binder base (see recycler.ItemBinder) whose subclasses override
 * onCreateHolder(LayoutInflater, ViewGroup) and onBindItem(VH, T).
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemBinder<T, VH> {

    @NonNull
    protected abstract VH onCreateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBindItem(@NonNull VH holder, @NonNull T item);

    /**
     * Final, so each holder comes from onCreateHolder and no subclass can route around it.
     */
    @NonNull
    @Override
    protected final VH createItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return onCreateHolder(inflater, parent);
    }

    @Override
    protected final void bindItemHolder(@NonNull VH holder, @NonNull T item) {
        onBindItem(holder, item);
    }
}

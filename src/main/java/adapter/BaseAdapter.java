package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemBinder;

/**
 * Binder base (see recycler.ItemBinder) whose subclasses override
 * onCreate(LayoutInflater, ViewGroup) and onBind(VH, T): the state-row binders of this package.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemBinder<T, VH> {

    @NonNull
    protected abstract VH onCreate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBind(@NonNull VH holder, @NonNull T item);

    @NonNull
    @Override
    protected final VH createItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return onCreate(inflater, parent);
    }

    @Override
    protected final void bindItemHolder(@NonNull VH holder, @NonNull T item) {
        onBind(holder, item);
    }
}

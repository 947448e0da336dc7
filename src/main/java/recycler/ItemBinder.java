package recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemClickListener;

/**
 * Creates and fills the rows of one item type in a {@link MultiTypeAdapter}. Binders extend one of
 * the BaseAdapter classes, each of which names the create and bind hooks its own way and forwards
 * them to {@link #createItemHolder} and {@link #bindItemHolder}.
 */
public abstract class ItemBinder<T, VH extends RecyclerView.ViewHolder> {
    private MultiTypeAdapter adapter;
    private ItemClickListener<T> itemClickListener;

    @NonNull
    protected abstract VH createItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void bindItemHolder(@NonNull VH holder, @NonNull T item);

    protected void onViewRecycled(@NonNull VH holder) {
    }

    protected void onViewDetachedFromWindow(@NonNull VH holder) {
    }

    void attach(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The adapter this binder is registered with; it holds the screen's listeners. Null before
     * registration.
     */
    protected MultiTypeAdapter getAdapter() {
        return adapter;
    }

    protected MultiTypeAdapter getOwner() {
        return adapter;
    }

    protected MultiTypeAdapter getListeners() {
        return adapter;
    }

    protected MultiTypeAdapter getCallbacks() {
        return adapter;
    }

    /**
     * The holder's position in the adapter's rows (see {@link MultiTypeAdapter#getItems()}), or
     * RecyclerView.NO_POSITION while it is not bound.
     */
    protected int getPosition(@NonNull RecyclerView.ViewHolder holder) {
        return holder.getBindingAdapterPosition();
    }

    /**
     * Per-binder item listener, usually passed in through the binder's constructor. May be null.
     */
    protected ItemClickListener<T> getItemClickListener() {
        return itemClickListener;
    }

    protected void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected ItemClickListener<T> getListener() {
        return itemClickListener;
    }

    protected void setListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }
}

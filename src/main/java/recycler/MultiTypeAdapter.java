package recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.vo.EmptyVO;
import com.torberia.ar.vo.LineVO;
import com.torberia.ar.vo.LoadingVO;
import com.torberia.ar.vo.NetworkStateVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.EmptyAdapter;
import adapter.LineAdapter;
import adapter.LoadingAdapter;
import adapter.NetworkStateAdapter;
import adapter.ViewClickListener;
import adapter.ViewPositionListener;

/**
 * RecyclerView adapter for lists of mixed item types. Each item is drawn by the binder registered
 * for its class (or its nearest registered superclass); a one-to-many registration lets a
 * {@link Linker} pick one of several binders per item.
 * <p>
 * Besides the data rows it shows one state row instead of them: a loading row (showLoading), a
 * network error row (setNetworkState, with the retry listener), or the empty item once an empty
 * list was submitted. EmptyVO, LoadingVO, NetworkStateVO and LineVO have default binders that a
 * screen may replace by registering its own.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Chooses, for a one-to-many registration, the index of the binder (in the order given to
     * {@link OneToMany#to}) that draws the item at the given position.
     */
    public interface Linker<T> {
        int index(int position, T item);
    }

    private static final class Registration {
        final Linker<Object> linker;
        final int[] viewTypes;

        Registration(Linker<Object> linker, int[] viewTypes) {
            this.linker = linker;
            this.viewTypes = viewTypes;
        }
    }

    private final Map<Class<?>, Registration> registrations = new HashMap<>();
    /** The view type of a row is its binder's index here. */
    private final List<ItemBinder<Object, RecyclerView.ViewHolder>> binders = new ArrayList<>();

    private List<?> items = Collections.emptyList();
    /** Loading, network state or forced empty row, shown instead of the items; null if none. */
    private Object stateItem;
    private EmptyVO emptyItem;
    private boolean loaded;

    private ViewPositionListener positionListener;
    private ViewClickListener retryListener;
    private ViewClickListener emptyClickListener;
    private ViewClickListener headerClickListener;

    public MultiTypeAdapter() {
        register(EmptyVO.class, new EmptyAdapter());
        register(LoadingVO.class, new LoadingAdapter());
        register(NetworkStateVO.class, new NetworkStateAdapter());
        register(LineVO.class, new LineAdapter());
    }

    // ---- registration ----

    /**
     * Items of this class (and of subclasses without their own registration) are drawn by binder.
     * A later registration for the same class replaces the earlier one.
     */
    public <T> void register(@NonNull Class<T> type, @NonNull ItemBinder<? super T, ?> binder) {
        registrations.put(type, new Registration(null, new int[]{addBinder(binder)}));
    }

    /** Starts a one-to-many registration: register(type).to(binders...).withLinker(linker). */
    public <T> OneToMany<T> register(@NonNull Class<T> type) {
        return new OneToMany<>(type);
    }

    public <T> OneToMany<T> registerMulti(@NonNull Class<T> type) {
        return register(type);
    }

    public <T> OneToMany<T> registerMany(@NonNull Class<T> type) {
        return register(type);
    }

    public <T> OneToMany<T> registerOneToMany(@NonNull Class<T> type) {
        return register(type);
    }

    public final class OneToMany<T> {
        private final Class<T> type;
        private int[] viewTypes = new int[0];

        OneToMany(Class<T> type) {
            this.type = type;
        }

        @SafeVarargs
        public final OneToMany<T> to(@NonNull ItemBinder<? super T, ?>... itemBinders) {
            viewTypes = new int[itemBinders.length];
            for (int i = 0; i < itemBinders.length; i++) {
                viewTypes[i] = addBinder(itemBinders[i]);
            }
            return this;
        }

        @SafeVarargs
        public final OneToMany<T> bind(@NonNull ItemBinder<? super T, ?>... itemBinders) {
            return to(itemBinders);
        }

        /** Completes the registration; the linker returns an index into the binders given to to(). */
        @SuppressWarnings("unchecked")
        public void withLinker(@NonNull Linker<T> linker) {
            registrations.put(type, new Registration((Linker<Object>) linker, viewTypes));
        }

        public void linkViewType(@NonNull Linker<T> linker) {
            withLinker(linker);
        }
    }

    @SuppressWarnings("unchecked")
    private int addBinder(ItemBinder<?, ?> binder) {
        binder.attach(this);
        binders.add((ItemBinder<Object, RecyclerView.ViewHolder>) binder);
        return binders.size() - 1;
    }

    // ---- content ----

    /** Shows list as the rows (null counts as empty). The adapter keeps the list, not a copy. */
    public void submitList(List<?> list) {
        setItems(list);
        notifyDataSetChanged();
    }

    public void refreshList(List<?> list) {
        submitList(list);
    }

    /** Like submitList, but leaves the notify call to the caller. */
    public void setItems(List<?> list) {
        items = list != null ? list : Collections.emptyList();
        stateItem = null;
        loaded = true;
    }

    /**
     * The rows as shown: the submitted list, or a one-element list holding the state or empty row.
     * Positions given to listeners index this list.
     */
    @SuppressWarnings("unchecked")
    public List<Object> getItems() {
        if (stateItem != null) {
            return Collections.singletonList(stateItem);
        }
        if (items.isEmpty() && loaded && emptyItem != null) {
            return Collections.singletonList(emptyItem);
        }
        return (List<Object>) items;
    }

    /** The row shown when an empty list has been submitted, and by showEmpty. */
    public void setEmptyItem(EmptyVO emptyItem) {
        this.emptyItem = emptyItem;
        notifyDataSetChanged();
    }

    public void setEmptyData(EmptyVO emptyItem) {
        setEmptyItem(emptyItem);
    }

    public void setEmptyVO(EmptyVO emptyItem) {
        setEmptyItem(emptyItem);
    }

    /** Shows a loading row until the next submitList. */
    public void showLoading() {
        showState(new LoadingVO());
    }

    /** Shows the empty item (a default EmptyVO if none was set) until the next submitList. */
    public void showEmpty() {
        showState(emptyItem != null ? emptyItem : new EmptyVO());
    }

    /** Shows an error row for state until the next submitList; null removes it. */
    public void setNetworkState(NetworkStateVO state) {
        showState(state);
    }

    private void showState(Object state) {
        stateItem = state;
        notifyDataSetChanged();
    }

    // ---- listeners ----

    /** Receives (view, position) from the binders' clickable views. */
    public void setOnItemClickListener(ViewPositionListener listener) {
        positionListener = listener;
    }

    public void setViewPositionListener(ViewPositionListener listener) {
        positionListener = listener;
    }

    public void setOnItemActionListener(ViewPositionListener listener) {
        positionListener = listener;
    }

    public ViewPositionListener getPositionListener() {
        return positionListener;
    }

    public ViewPositionListener getViewPositionListener() {
        return positionListener;
    }

    public ViewPositionListener getOnItemClickListener() {
        return positionListener;
    }

    public ViewPositionListener getOnItemActionListener() {
        return positionListener;
    }

    /** Called by the network state row's retry view. */
    public void setOnRetryListener(ViewClickListener listener) {
        retryListener = listener;
    }

    public void setRetryListener(ViewClickListener listener) {
        retryListener = listener;
    }

    public void setOnRetryClickListener(ViewClickListener listener) {
        retryListener = listener;
    }

    public void setOnRefreshClickListener(ViewClickListener listener) {
        retryListener = listener;
    }

    public ViewClickListener getRetryListener() {
        return retryListener;
    }

    /** Called when an EmptyVO row is tapped. */
    public void setOnEmptyClickListener(ViewClickListener listener) {
        emptyClickListener = listener;
    }

    public void setEmptyClickListener(ViewClickListener listener) {
        emptyClickListener = listener;
    }

    /** For header binders: the screen's header actions (such as back). */
    public void setOnHeaderClickListener(ViewClickListener listener) {
        headerClickListener = listener;
    }

    public ViewClickListener getOnHeaderClickListener() {
        return headerClickListener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItems().get(position);
        Registration registration = null;
        for (Class<?> type = item.getClass(); registration == null && type != null; type = type.getSuperclass()) {
            registration = registrations.get(type);
        }
        if (registration == null) {
            throw new IllegalStateException("No binder registered for " + item.getClass().getName());
        }
        if (registration.linker == null) {
            return registration.viewTypes[0];
        }
        int index = registration.linker.index(position, item);
        if (index < 0 || index >= registration.viewTypes.length) {
            throw new IllegalStateException("Linker gave binder index " + index + " of "
                    + registration.viewTypes.length + " for " + item.getClass().getName());
        }
        return registration.viewTypes[index];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).createItemHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        if (item instanceof EmptyVO && emptyClickListener != null) {
            // Set before binding, so a binder that handles the row click itself takes precedence.
            holder.itemView.setOnClickListener(emptyClickListener::onClick);
        }
        binders.get(holder.getItemViewType()).bindItemHolder(holder, item);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        binders.get(holder.getItemViewType()).onViewRecycled(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        binders.get(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }
}

/*
 * Binds each SearchData to item_address_auto and turns a tap on its container into a return path.
 * The item is written into the previous back-stack entry's SavedStateHandle, then the screen pops
 * back. No listener is involved; the row works with the navigation graph directly.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.SearchData;

import app.databinding.SearchDataBinding;
import recycler.BaseAdapter;

/**
 * One place found near the user (item_address_auto). A tap hands it to the screen below as
 * ADDRESS_SEARCH_DATA (the address form fills its region and detail from it) and goes back.
 */
public class SearchDataBinder extends BaseAdapter<SearchData, SearchDataBinder.Holder> {

    @NonNull
    @Override
    protected Holder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        SearchDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_address_auto, parent, false);
        return new Holder(binding);
    }

    @Override
    protected void bindItem(@NonNull Holder holder, @NonNull SearchData item) {
        holder.binding.setSearchData(item);
        holder.binding.executePendingBindings();
        holder.binding.container.setOnClickListener(v -> {
            // findNavController searches up from the tapped view, so this list must live inside a
            // navigation destination.
            NavController nav = Navigation.findNavController(v);
            // The value is stored before navigateUp so the screen below finds it under this key
            // when it returns; that screen must read the same key string.
            nav.getPreviousBackStackEntry().getSavedStateHandle().set("ADDRESS_SEARCH_DATA", item);
            nav.navigateUp();
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final SearchDataBinding binding;

        Holder(SearchDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

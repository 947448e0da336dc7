/*
 * Builds a data-bound row for each AddressInfo. The listener given to the constructor is stored
 * first. createViewHolder then passes it to the binding once, when the holder is made. After that,
 * bindItem only swaps the address on the existing binding.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.AddressInfo;

import adapter.ItemClickListener;
import app.databinding.AddressItemBinding;
import recycler.BaseAdapter;

/**
 * One delivery address (item_address_info). Taps on the row (R.id.item) and on its edit link
 * (R.id.edit) go to the listener with the address.
 */
public class AddressItemBinder extends BaseAdapter<AddressInfo, AddressItemBinder.Holder> {

    public AddressItemBinder(ItemClickListener<AddressInfo> listener) {
        setItemClickListener(listener);
    }

    @NonNull
    @Override
    protected Holder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        AddressItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_address_info, parent, false);
        // The listener is read here, when the holder is made, so it has to be set before the first
        // row is created, as the constructor does.
        binding.setAddressClickListener(getItemClickListener());
        return new Holder(binding);
    }

    @Override
    protected void bindItem(@NonNull Holder holder, @NonNull AddressInfo item) {
        holder.binding.setAddress(item);
        // executePendingBindings applies the new address at once rather than on the next frame, so
        // a reused holder never shows the previous address during layout.
        holder.binding.executePendingBindings();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final AddressItemBinding binding;

        Holder(AddressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows each District as a bare TextView. The root of the inflated layout is cast to TextView, so
 * item_district_name must have a TextView as its root or createViewHolder throws
 * ClassCastException.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.District;

import adapter.ItemClickListener;
import recycler.BaseAdapter;

/**
 * One region (item_district_name): its full name; a tap goes to the listener with the region.
 */
public class DistrictItemBinder extends BaseAdapter<District, DistrictItemBinder.Holder> {

    public DistrictItemBinder(ItemClickListener<District> listener) {
        setItemClickListener(listener);
    }

    @NonNull
    @Override
    protected Holder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder((TextView) inflater.inflate(R.layout.item_district_name, parent, false));
    }

    @Override
    protected void bindItem(@NonNull Holder holder, @NonNull District item) {
        holder.name.setText(item.getFullName());
        // The lambda captures this bind's item and is set again on every bind. A reused holder
        // therefore reports the region it now shows, not the one it first showed. The listener is
        // looked up at tap time.
        holder.name.setOnClickListener(v -> getItemClickListener().onItemClick(v, item));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView view) {
            super(view);
            name = view;
        }
    }
}

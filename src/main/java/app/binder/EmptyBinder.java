/*
 * Shows the empty-list placeholder and passes its EmptyVO to the listener when the add button is
 * tapped.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.EmptyVO;

import adapter.ItemClickListener;
import recycler.BaseAdapter;

/**
 * The empty address list (item_address_add): its add button (R.id.add_address) goes to the
 * listener.
 */
public class EmptyBinder extends BaseAdapter<EmptyVO, EmptyBinder.Holder> {

    public EmptyBinder(ItemClickListener<EmptyVO> listener) {
        setItemClickListener(listener);
    }

    @NonNull
    @Override
    protected Holder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_address_add, parent, false));
    }

    @Override
    protected void bindItem(@NonNull Holder holder, @NonNull EmptyVO item) {
        // The button is looked up again on every bind, and the lambda fetches the listener only
        // when tapped. The value passed is the EmptyVO bound last.
        holder.itemView.findViewById(R.id.add_address).setOnClickListener(v -> getItemClickListener().onItemClick(v, item));
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}

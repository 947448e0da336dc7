/*
 * One inflated item_book_add_user row per BookAddVO; the constructor stores the listener in the
 * base class, and each bind points the row's addUser view at it.
 */
package binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.shop.vo.BookAddVO;

import adapter.ItemClickListener;
import app.databinding.ItemBookAddUserBinding;
import recycler.BaseAdapter;

/**
 * The "add a person" row below the booked people; a tap hands the row to the listener.
 */
public class BookAddBinder extends BaseAdapter<BookAddVO, BookAddBinder.Holder> {

    public BookAddBinder(ItemClickListener<BookAddVO> listener) {
        setListener(listener);
    }

    @NonNull
    @Override
    protected Holder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated unattached so the list can add it; the holder keeps the binding to reach
        // addUser.
        ItemBookAddUserBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_book_add_user, parent, false);
        return new Holder(binding);
    }

    @Override
    protected void bindItem(@NonNull Holder holder, @NonNull BookAddVO item) {
        // Replaced on every bind so a reused row reports its current item; getListener is read at
        // tap time, so the listener held then is the one called.
        holder.binding.addUser.setOnClickListener(v -> getListener().onItemClick(v, item));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemBookAddUserBinding binding;

        Holder(ItemBookAddUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

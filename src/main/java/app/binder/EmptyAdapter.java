/*
 * Shows each EmptyVO as a row inflated from the empty-cart layout. Taps on that row's button go to
 * the ItemClickListener passed to the constructor, together with the tapped view and the item.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.EmptyVO;

import adapter.ItemClickListener;

import recycler.BaseAdapter;

public class EmptyAdapter extends BaseAdapter<EmptyVO, EmptyAdapter.EmptyHolder> {
    public EmptyAdapter(ItemClickListener<EmptyVO> itemClickListener) {
        setItemClickListener(itemClickListener);
    }

    private void handleClick(EmptyVO item, View v) {
        getItemClickListener().onItemClick(v, item);
    }

    @Override
    protected void bindItem(@NonNull EmptyHolder holder, @NonNull EmptyVO item) {
        // A new lambda is set on every bind, so a recycled holder's button reports the item it now
        // shows, not the one it first displayed.
        holder.button.setOnClickListener(v -> handleClick(item, v));
    }

    @NonNull
    @Override
    protected EmptyHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_empty_cart, parent, false);
        return new EmptyHolder(view);
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {
        Button button;
        private EmptyHolder(View itemView) {
            super(itemView);
            button = (Button) itemView.findViewById(R.id.empty);
        }
    }
}

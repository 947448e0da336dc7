/*
 * Adapts EmptyVO items to rows that each inflate the fixed empty-search layout; the row has no
 * data to bind, so the holder only wraps the inflated view.
 */
package app.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.EmptyVO;

import common.BaseAdapter;

public class EmptySearchAdapter extends BaseAdapter<EmptyVO, EmptySearchAdapter.EmptySearchViewHolder> {
    @NonNull
    @Override
    protected EmptySearchViewHolder onCreateViewHolder(@NonNull LayoutInflater ive, @NonNull ViewGroup g) {
        View view = ive.inflate(R.layout.item_empty_search, g, false);
        return new EmptySearchViewHolder(view);
    }

    /**
     * Nothing depends on the item, so recycled rows need no reset.
     */
    @Override
    protected void onBindViewHolder(@NonNull EmptySearchViewHolder p, @NonNull EmptyVO bean) {

    }

    static class EmptySearchViewHolder extends RecyclerView.ViewHolder{
        EmptySearchViewHolder(View view){
            super(view);
        }
    }
}

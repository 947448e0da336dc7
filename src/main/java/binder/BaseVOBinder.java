/*
 * Inflates item_common_textview as a bare TextView row and sets the BaseVO's text on each bind;
 * the holder keeps no fields because the row view itself is the TextView.
 */
package binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import recycler.BaseAdapter;

/**
 * A plain row showing a BaseVO's text (a list's title row).
 */
public class BaseVOBinder extends BaseAdapter<BaseVO, BaseVOBinder.Holder> {

    @NonNull
    @Override
    protected Holder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout's root must be a TextView, or this cast throws ClassCastException;
        // attachToRoot is false so the list attaches it.
        return new Holder((TextView) inflater.inflate(R.layout.item_common_textview, parent, false));
    }

    @Override
    protected void bindItem(@NonNull Holder holder, @NonNull BaseVO item) {
        ((TextView) holder.itemView).setText(item.getText());
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}

/*
 * Shows a fixed loading row for LoadingVO items. onCreate inflates item_loading with the plain
 * inflater and no data binding, and onBind has nothing to copy because the layout takes no item
 * data.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.LoadingVO;

public class LoadingAdapter extends BaseAdapter<LoadingVO, LoadingAdapter.LoadingViewHolder>{
    @NonNull
    @Override
    protected LoadingViewHolder onCreate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View itemView = layoutInflater.inflate(R.layout.item_loading, parent, false);
        return new LoadingViewHolder(itemView);
    }

    /**
     * There is no per-item state, so a recycled row is reused exactly as it is.
     */
    @Override
    protected void onBind(@NonNull LoadingViewHolder holder, @NonNull LoadingVO item) {

    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder{

        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows a fixed heading row from item_district_all; nothing from the BaseVO item is read.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import recycler.BaseAdapter;

/**
 * The heading row above a level of regions (item_district_all).
 */
public class DistrictAllBinder extends BaseAdapter<BaseVO, DistrictAllBinder.Holder> {

    @NonNull
    @Override
    protected Holder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_district_all, parent, false));
    }

    /**
     * Left empty because the row takes nothing from its item, so a reused holder needs no reset.
     */
    @Override
    protected void bindItem(@NonNull Holder holder, @NonNull BaseVO item) {
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}

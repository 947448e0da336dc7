/*
 * Wires the three tap areas of a single head row to the position listener that getAdapter()
 * supplies; the bound item's data is never read. Each tap reports position 0 together with the
 * tapped view, so the listener tells the three areas apart by the view, not by the position.
 */
package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import adapter.ViewPositionListener;

import common.BaseAdapter;

import app.databinding.PanelBinding;

public class HomeHeadAdapter extends BaseAdapter<BaseVO, HomeHeadAdapter.HomeHeadViewHolder> {

    /**
     * The listener is looked up at tap time rather than at bind, so a listener set after binding
     * is still reached; the other two handlers share this body.
     */
    private void onPrimaryClick(View view) {
        ViewPositionListener listener = getAdapter().getPositionListener();
        listener.onPositionClick(view, 0);
    }

    private void onSecondaryClick(View view) {
        ViewPositionListener listener = getAdapter().getPositionListener();
        listener.onPositionClick(view, 0);
    }

    private void onTertiaryClick(View view) {
        ViewPositionListener listener = getAdapter().getPositionListener();
        listener.onPositionClick(view, 0);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeHeadViewHolder holder, @NonNull BaseVO baseVO) {
        // Handlers are reassigned on every bind, so a recycled holder never keeps handlers from an
        // earlier bind.
        holder.binding.contentLayout.setOnClickListener(v -> onPrimaryClick(v));
        holder.binding.bottomLayout.setOnClickListener(v -> onSecondaryClick(v));
        holder.binding.topLayout.setOnClickListener(v -> onTertiaryClick(v));
    }

    @NonNull
    @Override
    protected HomeHeadViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        PanelBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_home_head, parent, false);
        return new HomeHeadViewHolder(binding);
    }

    static class HomeHeadViewHolder extends RecyclerView.ViewHolder {
        PanelBinding binding;

        HomeHeadViewHolder(PanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows a cancel row from item_share_cancel whose only behavior is to report a tap on its cancel
 * view to the position listener of the enclosing adapter.
 */
package app.apply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.level.vo.ShareVO;

import base.BaseAdapter;

public class ShareCancelAdapter extends BaseAdapter<ShareVO, ShareCancelAdapter.ShareCancelViewHolder> {

    @Override
    protected void onBind(@NonNull ShareCancelViewHolder holder, @NonNull ShareVO item) {
        // The item's data is never displayed; each bind only re-attaches the click handler on the
        // recycled view.
        holder.cancelView.setOnClickListener((view) -> handleItemClick(holder, view));
    }

    @NonNull
    @Override
    protected ShareCancelViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_share_cancel, parent, false);
        return new ShareCancelViewHolder(view);
    }


    static class ShareCancelViewHolder extends RecyclerView.ViewHolder {
        View cancelView;

        ShareCancelViewHolder(View itemView) {
            super(itemView);
            cancelView = itemView.findViewById(R.id.cancel);
        }
    }

    /**
     * Listener and position are both read when the tap occurs, not when the row was bound.
     */
    private void handleItemClick(ShareCancelViewHolder holder, View view) {
        getAdapter().getPositionListener().onPositionClick(view, getPosition(holder));
    }
}

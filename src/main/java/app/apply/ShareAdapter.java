/*
 * Shows share targets as single TextViews from item_share, each with its icon above the label, and
 * reports taps to the position listener of the enclosing adapter.
 */
package app.apply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.level.vo.ShareVO;

import base.BaseAdapter;

public class ShareAdapter extends BaseAdapter<ShareVO, ShareAdapter.ShareViewHolder> {

    @Override
    protected void onBind(@NonNull ShareViewHolder holder, @NonNull ShareVO item) {
        holder.textView.setText(item.getText());
        // The second slot is the top drawable, which places the icon above the label.
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.getIcon(), 0, 0);

        holder.textView.setOnClickListener((view) -> handleItemClick(holder, view));
    }

    @NonNull
    @Override
    protected ShareViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout's root must itself be a TextView, because it is cast directly.
        TextView tx = (TextView) inflater.inflate(R.layout.item_share, parent, false);
        return new ShareViewHolder(tx);
    }

    static class ShareViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ShareViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    /**
     * Both the listener and the position are fetched at tap time, so they reflect the adapter's
     * state when the user taps, not when the row was bound.
     */
    private void handleItemClick(ShareViewHolder holder, View view) {
        getAdapter().getPositionListener().onPositionClick(view, getPosition(holder));
    }
}

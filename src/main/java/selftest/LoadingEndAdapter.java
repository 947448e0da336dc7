/*
 * Shows each item's text as a line that fades in on bind, with a marker that appears only for
 * items whose group id is 1. The fade is a one-second alpha animation from 0.1 to 1.0 set on the
 * row root. It is cleared when the row detaches, which is also logged at debug level.
 */
package selftest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base.Logger;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import common.BaseAdapter;

import app.databinding.LineBaseBinding;

public class LoadingEndAdapter extends BaseAdapter<BaseVO, LoadingEndAdapter.LoadingEndViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull LoadingEndViewHolder holder, @NonNull BaseVO vo) {
        holder.binding.label.setText(vo.getText());

        // Both branches set visibility because holders are reused. GONE also removes the marker's
        // space, so an item in group 2 lays out as if the marker were absent.
        if (vo.getVoGroupId() == 1) {
            holder.binding.marker.setVisibility(View.VISIBLE);
        } else {
            holder.binding.marker.setVisibility(View.GONE);
        }

        AlphaAnimation mAnimation = new AlphaAnimation(0.1f, 1.0f);
        mAnimation.setDuration(1000);
        holder.binding.getRoot().setAnimation(mAnimation);
        // Flushes the text and visibility changes now instead of waiting for the next frame.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    protected LoadingEndViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LineBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_self_test_loading_end, parent, false);
        return new LoadingEndViewHolder(binding);
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull LoadingEndAdapter.LoadingEndViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.binding.getRoot().clearAnimation();
        Logger.debug("onViewDetachedFromWindow");
    }

    static class LoadingEndViewHolder extends RecyclerView.ViewHolder {
        LineBaseBinding binding;

        LoadingEndViewHolder(LineBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

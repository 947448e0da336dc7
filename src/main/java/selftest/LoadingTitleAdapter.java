/*
 * Shows each item's text as a single title line that fades from alpha 0.1 to 1.0 over 1000 ms when
 * bound. The animation is set rather than started, so it runs once the row draws. It is cleared,
 * and the detach logged, when the row leaves the window.
 */
package selftest;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base.Logger;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import common.BaseAdapter;

import app.databinding.OneTextBinding;

public class LoadingTitleAdapter extends BaseAdapter<BaseVO, LoadingTitleAdapter.LoadingTitleViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull LoadingTitleViewHolder holder, @NonNull BaseVO vo) {
        holder.binding.text.setText(vo.getText());
        AlphaAnimation mAnimation = new AlphaAnimation(0.1f, 1.0f);
        mAnimation.setDuration(1000);
        // A new animation is built on each bind, so every recycled row fades from the start
        // instead of sharing one running instance.
        holder.binding.getRoot().setAnimation(mAnimation);
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    protected LoadingTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        OneTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_self_test_loading_title, parent, false);
        return new LoadingTitleViewHolder(binding);
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull LoadingTitleAdapter.LoadingTitleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Without this, a reused view could reattach still carrying the old animation.
        holder.binding.getRoot().clearAnimation();
        Logger.debug("onViewDetachedFromWindow");
    }

    static class LoadingTitleViewHolder extends RecyclerView.ViewHolder {
        OneTextBinding binding;

        LoadingTitleViewHolder(OneTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

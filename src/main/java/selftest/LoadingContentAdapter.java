/*
 * Shows each BodyType as a title and content row that fades in as it is bound. Binding sets the
 * two texts, attaches a one-second alpha animation from 0.1 to 1.0 to the row root, and flushes
 * the binding; detaching the row from the window clears that animation.
 */
package selftest;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.selftest.model.BodyType;

import common.BaseAdapter;

import app.databinding.LabelValueBinding;

public class LoadingContentAdapter extends BaseAdapter<BodyType, LoadingContentAdapter.LoadingContentViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull LoadingContentViewHolder holder, @NonNull BodyType bodyType) {
        // The title goes into valueLabel and the content into labelText, so the view names do not
        // match what they show.
        holder.binding.valueLabel.setText(bodyType.getTitle());
        holder.binding.labelText.setText(bodyType.getContent());
        AlphaAnimation mAnimation = new AlphaAnimation(0.1f, 1.0f);
        mAnimation.setDuration(1000);
        holder.binding.getRoot().setAnimation(mAnimation);
        // Applies the pending binding changes now instead of on the next frame.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    protected LoadingContentViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LabelValueBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_self_test_loading_content, parent, false);
        return new LoadingContentViewHolder(binding);
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull LoadingContentAdapter.LoadingContentViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing here stops a recycled view from coming back mid-fade or with a stale animation
        // attached.
        holder.binding.getRoot().clearAnimation();
    }

    static class LoadingContentViewHolder extends RecyclerView.ViewHolder {
        LabelValueBinding binding;

        LoadingContentViewHolder(LabelValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

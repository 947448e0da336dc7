/*
 * Binds one self-test entry row whose button and container both forward taps to the position
 * listener from getAdapter(). The listener is fetched once per bind and captured by both lambdas,
 * while the position is read from the holder only when a tap happens.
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

import app.databinding.ButtonContainerBinding;

public class SelfTestEntryAdapter extends
        BaseAdapter<BaseVO, SelfTestEntryAdapter.SelfTestEntryViewHolder> {

    /**
     * The position is read at tap time, so it reflects any moves since binding. It is relative to
     * this adapter and is RecyclerView.NO_POSITION (-1) while the holder has no current binding.
     */
    private static void onFirstButtonClick(ViewPositionListener listener, SelfTestEntryViewHolder holder, View view) {
        listener.onPositionClick(view, holder.getBindingAdapterPosition());
    }

    private static void onSecondButtonClick(ViewPositionListener listener, SelfTestEntryViewHolder holder, View view) {
        listener.onPositionClick(view, holder.getBindingAdapterPosition());
    }

    @Override
    protected void onBindViewHolder(@NonNull SelfTestEntryViewHolder holder, @NonNull BaseVO baseVO) {
        // The listener is captured per bind, so a replacement listener reaches this row only after
        // the row is bound again.
        ViewPositionListener listener = getAdapter().getPositionListener();
        holder.binding.button.setOnClickListener(v -> onFirstButtonClick(listener, holder, v));
        holder.binding.container.setOnClickListener(v -> onSecondButtonClick(listener, holder, v));
    }

    @NonNull
    @Override
    protected SelfTestEntryViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ButtonContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_home_self_test, parent, false);
        return new SelfTestEntryViewHolder(binding);
    }

    static class SelfTestEntryViewHolder extends RecyclerView.ViewHolder {
        ButtonContainerBinding binding;

        SelfTestEntryViewHolder(ButtonContainerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

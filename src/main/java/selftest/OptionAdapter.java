/*
 * Renders each OptionVO as a button through data binding and reports taps to the position listener
 * from getAdapter(). The listener is captured at bind, and the tapped option's position is read
 * from the holder on each tap, relative to this adapter.
 */
package selftest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.selftest.vo.OptionVO;

import adapter.ViewPositionListener;

import common.BaseAdapter;

import app.databinding.OptionButtonBinding;

public class OptionAdapter extends BaseAdapter<OptionVO, OptionAdapter.OptionViewHolder> {

    /**
     * The position is RecyclerView.NO_POSITION (-1) if the tap lands while the holder has no
     * current binding, so the listener sees -1 in that case.
     */
    private static void onOptionClick(ViewPositionListener viewPositionListener, OptionViewHolder holder, View view) {
        viewPositionListener.onPositionClick(view, holder.getBindingAdapterPosition());
    }

    @Override
    protected void onBindViewHolder(@NonNull OptionViewHolder holder, @NonNull OptionVO optionVO) {
        ViewPositionListener viewPositionListener = getAdapter().getPositionListener();
        holder.binding.setOption(optionVO);
        holder.binding.button.setOnClickListener(v -> onOptionClick(viewPositionListener, holder, v));
        // Forces the option variable into the views right away, so the button shows the new option
        // before the next layout pass.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    protected OptionViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        OptionButtonBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_self_test_question_option, parent, false);
        return new OptionViewHolder(binding);
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        OptionButtonBinding binding;

        OptionViewHolder(OptionButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

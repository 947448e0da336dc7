/*
 * Renders LogisticsState entries as rows from item_order_logistics_path. The only per-item layout
 * change is extra top padding on entries whose isEnd() is true.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.LogisticsState;
import com.torberia.ar.modules.base.utils.DensityUtils;

import common.BaseAdapter;
import app.databinding.LogisticsStateBinding;

public class LogisticsPathAdapter extends BaseAdapter<LogisticsState, LogisticsPathAdapter.LogisticsPathViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull LogisticsPathAdapter.LogisticsPathViewHolder holder, @NonNull LogisticsState data) {
        holder.bind(data);
    }

    @NonNull
    @Override
    protected LogisticsPathAdapter.LogisticsPathViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LogisticsStateBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_logistics_path, parent, false);
        return new LogisticsPathAdapter.LogisticsPathViewHolder(binding);
    }


    static class LogisticsPathViewHolder extends RecyclerView.ViewHolder {

        LogisticsStateBinding binding;
        /**
         * Computed once per holder when it is created, then reused for every item that holder
         * binds.
         */
        int topPadding = DensityUtils.dpToPx(24.0F);

        private LogisticsPathViewHolder(LogisticsStateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(LogisticsState data) {
            if (data.isEnd()) {
                binding.getRoot().setPadding(0, topPadding, 0, 0);
            } else {
                binding.getRoot().setPadding(0, 0, 0, 0);
            }
            binding.setLogisticsState(data);
            binding.executePendingBindings();
        }
    }
}

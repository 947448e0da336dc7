/*
 * Binds OrderSpecVO items from item_order_detail_spec in a style picked by the constructor's mode.
 * Modes 1 and 3 share the plain bind, which sets a per-item background with a fallback and the
 * data-binding variable. Mode 2 does the same, then forces a fixed text colour on specText and
 * hides the divider. Any other mode binds nothing.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;

import common.BaseAdapter;
import app.databinding.OrderSpecItemBinding;

public class OrderSpecAdapter2 extends BaseAdapter<OrderSpecVO, OrderSpecAdapter2.OrderSpecViewHolder> {

    int mode = 0;

    public OrderSpecAdapter2(int mode) {
        this.mode = mode;
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderSpecAdapter2.OrderSpecViewHolder holder, @NonNull OrderSpecVO data) {

        switch (mode) {
            case 1:
            case 3:
                holder.bind(data);
                holder.refresh();
                break;

            case 2:
                holder.bindWithTextColor(data);
                holder.refresh();
                break;
        }
    }

    @NonNull
    @Override
    protected OrderSpecAdapter2.OrderSpecViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        OrderSpecItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_detail_spec, parent, false);
        return new OrderSpecAdapter2.OrderSpecViewHolder(binding);
    }

    static class OrderSpecViewHolder extends RecyclerView.ViewHolder {

        OrderSpecItemBinding binding;
        /**
         * Resolved once per holder from color_333333 in the constructor and reused by every
         * bindWithTextColor call.
         */
        int textColor;

        private OrderSpecViewHolder(OrderSpecItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            DecimalFormatUtils.createDecimalFormat();
            textColor = ColorUtils.getColorById(R.color.color_333333);
        }

        /**
         * Does not flush the binding itself. Callers follow it with refresh or, as
         * bindWithTextColor does, call executePendingBindings.
         */
        public void bind(OrderSpecVO data) {
            // Non-positive ids fall back to common_mid_bg. For example, a background of 0 yields
            // common_mid_bg instead of no background.
            if (data.getBackground() > 0) {
                binding.getRoot().setBackgroundResource(data.getBackground());
            } else {
                binding.getRoot().setBackgroundResource(R.drawable.common_mid_bg);
            }
            binding.setOrderSpec(data);
        }

        public void bindWithTextColor(OrderSpecVO data) {
            bind(data);
            binding.specText.setTextColor(textColor);
            // bind never restores specText's colour or the divider's visibility, so these changes
            // stay on a holder once applied. mode is set only in the constructor here.
            binding.divider.setVisibility(View.GONE);
            binding.executePendingBindings();
        }

        public void refresh() {
            binding.executePendingBindings();
        }
    }
}

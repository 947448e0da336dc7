/*
 * Shows order key/value rows in one of two styles, chosen by the viewMode passed to the
 * constructor. In mode 3, rows go through KeyValueHolder.bind. That method gives the row keyed
 * 优惠选择 an arrow and the highlight colour, and only that row is clickable; a tap reports its
 * adapter position to the position listener from getListeners(). In mode 1, rows go through
 * bindBold. Any other mode leaves the holder unbound. Each holder resolves its two colours once,
 * when it is created.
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
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.physicalorder.vo.OrderKeyValueVO;

import adapter.ViewPositionListener;

import app.databinding.OrderKeyValueBinding;

import recycler.BaseAdapter;

public class OrderKeyValueAdapter extends BaseAdapter<OrderKeyValueVO, OrderKeyValueAdapter.KeyValueHolder> {
    /**
     * Only 3 and 1 have a branch in bindItem; with any other value nothing is bound.
     */
    int viewMode = 0;

    public OrderKeyValueAdapter(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * The position is looked up when the row is clicked, not captured at bind time, so later
     * inserts or removals don't make the click report a stale index.
     */
    private void handleClick(ViewPositionListener listener, KeyValueHolder holder, View v) {
        listener.onPositionClick(v, getPosition(holder));
    }

    @Override
    protected void bindItem(@NonNull KeyValueHolder holder, @NonNull OrderKeyValueVO item) {
        switch (viewMode) {
            case 3:
                if ("优惠选择".equals(item.getKey())) {
                    // The listener is read on each bind, so rows already bound keep the instance
                    // they got here.
                    ViewPositionListener positionListener = getListeners().getPositionListener();
                    holder.binding.getRoot().setOnClickListener(v->handleClick(positionListener, holder, v));
                } else {
                    // Holders are recycled, so without this reset a row that once showed 优惠选择
                    // would stay clickable for any other key.
                    holder.binding.getRoot().setOnClickListener(null);
                }
                holder.bind(item);
                holder.refresh();
                break;
            case 1:
                holder.bindBold(item);
                holder.refresh();
                break;
        }
    }

    @NonNull
    @Override
    protected KeyValueHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        OrderKeyValueBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_key_value, parent, false);
        return new KeyValueHolder(binding);
    }

    static class KeyValueHolder extends RecyclerView.ViewHolder {
        OrderKeyValueBinding binding;
        int highlightColor;
        int normalColor;
        private KeyValueHolder(OrderKeyValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both colours are resolved once per holder, so bind only switches between cached
            // ints.
            highlightColor = ColorUtils.getColorById(R.color.color_FF9067);
            normalColor = ColorUtils.getColorById(R.color.color_333333);
        }

        public void bind(OrderKeyValueVO orderKeyValue) {
            // Background is a drawable resource id. Any value above zero is used as given; zero or
            // a negative value falls back to common_mid_bg.
            if (orderKeyValue.getBackground() > 0){
                this.binding.getRoot().setBackgroundResource(orderKeyValue.getBackground());
            }else {
                this.binding.getRoot().setBackgroundResource(R.drawable.common_mid_bg);
            }
            this.binding.setKeyValue(orderKeyValue);
            this.binding.keyText.setText(orderKeyValue.getKey());
            // Both branches set the arrow and both text colours, so a recycled holder never keeps
            // the styling of the key it showed before.
            if ("优惠选择".equals(orderKeyValue.getKey())) {
                this.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow, 0);
                this.binding.statusText.setCompoundDrawablePadding(DensityUtils.dp(10.0F));
                this.binding.valueText.setTextColor(highlightColor);
                this.binding.statusText.setTextColor(highlightColor);
            } else {
                this.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                this.binding.statusText.setText(orderKeyValue.getValue());
                this.binding.valueText.setTextColor(normalColor);
                this.binding.statusText.setTextColor(normalColor);
            }
            this.binding.valueText.getPaint().setFakeBoldText(true);
            this.binding.statusText.getPaint().setFakeBoldText(true);
        }

        /**
         * Mode 1 binding uses the same background rule as bind and sets bold value and status
         * text. The rest is left to the layout, so the 优惠选择 arrow and colours are never applied
         * here.
         */
        public void bindBold(OrderKeyValueVO orderKeyValue) {
            if (orderKeyValue.getBackground() > 0){
                this.binding.getRoot().setBackgroundResource(orderKeyValue.getBackground());
            }else {
                this.binding.getRoot().setBackgroundResource(R.drawable.common_mid_bg);
            }
            this.binding.statusText.getPaint().setFakeBoldText(true);
            this.binding.valueText.getPaint().setFakeBoldText(true);
            this.binding.setKeyValue(orderKeyValue);
        }

        public void refresh() {
            this.binding.executePendingBindings();
        }
    }
}

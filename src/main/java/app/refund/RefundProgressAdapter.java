/*
 * Shows each RefundProgressVO as a refund-progress row whose status sentence is built in code. The
 * pay type name and the type are inserted into a fixed template. Both strings are then passed to
 * SpanTextBuilder with the same colour resource, the type through setBoldColor. The item is also
 * set on the binding for the layout's other fields.
 */
package app.refund;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.SpanTextBuilder;
import com.torberia.ar.modules.order.vo.RefundProgressVO;

import app.databinding.RefundProgressBinding;

import recycler.BaseAdapter;

public class RefundProgressAdapter extends BaseAdapter<RefundProgressVO, RefundProgressAdapter.RefundProgressHolder> {
    @Override
    protected void bindItem(@NonNull RefundProgressHolder holder, @NonNull RefundProgressVO item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected RefundProgressHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        RefundProgressBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_refund_progress, parent, false);
        return new RefundProgressHolder(binding);
    }

    public static class RefundProgressHolder extends RecyclerView.ViewHolder {
        RefundProgressBinding binding;

        RefundProgressHolder(RefundProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(RefundProgressVO refundProgress) {
            // Each value appears once in the template. The same strings are then handed to
            // SpanTextBuilder to pick out the parts to style.
            String statusMessage = String.format("已成功入账至您的 %s 内。您可以打开 %s 核实。", refundProgress.getPayTypeName(), refundProgress.getType());
            SpanTextBuilder textBuilder = new SpanTextBuilder(statusMessage);
            textBuilder.setColor(R.color.color_F39500, refundProgress.getPayTypeName());
            textBuilder.setBoldColor(true, R.color.color_F39500, refundProgress.getType());
            this.binding.statusText.setText(textBuilder.build());
            // There is no executePendingBindings after this, so the layout's bound fields update
            // on the next frame while statusText is already set.
            this.binding.setRefundProgress(refundProgress);
        }
    }
}

/*
 * Binds the refund header card. Each RefundHeadVO is handed to the layout through data binding,
 * which does all the text and view updates. The holder keeps the binding created once in
 * createViewHolder.
 */
package app.refund;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RefundHeadBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.order.vo.RefundHeadVO;

import recycler.BaseAdapter;

public class RefundHeadAdapter extends BaseAdapter<RefundHeadVO, RefundHeadAdapter.RefundHeadViewHolder> {
    @Override
    protected void bindItem(@NonNull RefundHeadViewHolder holder, @NonNull RefundHeadVO data) {
        holder.bind(data);
    }

    @NonNull
    @Override
    protected RefundHeadViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        RefundHeadBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_refund_head, parent, false);
        return new RefundHeadViewHolder(binding);
    }

    public static
    class RefundHeadViewHolder extends RecyclerView.ViewHolder {

        RefundHeadBinding binding;

        RefundHeadViewHolder(RefundHeadBinding refundHeadBinding) {
            super(refundHeadBinding.getRoot());
            this.binding = refundHeadBinding;
        }

        public void bind(RefundHeadVO data) {
            // No executePendingBindings call follows, so the values appear on the next frame
            // rather than immediately.
            binding.setHead(data);
        }
    }
}

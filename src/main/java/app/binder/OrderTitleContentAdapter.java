/*
 * Binds OrderTitleContentVO rows in one of two styles, picked by the viewMode passed in. Mode 1
 * binds the item into the layout as is. Mode 2 also hides the title view and puts a top-rounded
 * background on the row. Other modes bind nothing.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.OrderTitleContentVO;

import app.databinding.OrderTitleBinding;

import recycler.BaseAdapter;

public class OrderTitleContentAdapter extends BaseAdapter<OrderTitleContentVO, OrderTitleContentAdapter.TitleContentHolder> {
    /**
     * Read on every bind; only 1 and 2 lead to any binding.
     */
    int viewMode = 0;
    public OrderTitleContentAdapter(int viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    protected void bindItem(@NonNull TitleContentHolder holder, @NonNull OrderTitleContentVO item) {
        switch (viewMode){
            case 1:
                holder.bind(item);
                break;
            case 2:
                holder.bindWithTopCorner(item);
                break;
        }
    }

    @NonNull
    @Override
    protected TitleContentHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        OrderTitleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_title_content, parent, false);
        return new TitleContentHolder(binding);
    }

    static class TitleContentHolder extends RecyclerView.ViewHolder {
        OrderTitleBinding binding;

        private TitleContentHolder(OrderTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OrderTitleContentVO orderTitleContent) {
            this.binding.setOrderTitle(orderTitleContent);
            this.binding.executePendingBindings();
        }

        public void bindWithTopCorner(OrderTitleContentVO orderTitleContent) {
            // Neither the hidden title nor this background is undone in bind. A holder that got
            // this style keeps it if viewMode later changes to 1.
            this.binding.titleView.setVisibility(View.GONE);
            this.binding.getRoot().setBackgroundResource(R.drawable.corner_top_bg);
            this.binding.setOrderTitle(orderTitleContent);
            this.binding.executePendingBindings();
        }
    }
}

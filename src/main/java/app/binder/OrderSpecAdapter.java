/*
 * Binds each OrderSpecVO into a data-bound spec row. The layout receives the ItemClickListener
 * from the constructor through setListener, and then the item through SpecHolder.bind.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;

import adapter.ItemClickListener;

import app.databinding.OrderSpecBindingBase;

import recycler.BaseAdapter;

public class OrderSpecAdapter extends BaseAdapter<OrderSpecVO, OrderSpecAdapter.SpecHolder> {
    public OrderSpecAdapter(ItemClickListener<OrderSpecVO> itemClickListener) {
        setItemClickListener(itemClickListener);
    }

    @Override
    protected void bindItem(@NonNull SpecHolder holder, @NonNull OrderSpecVO item) {

        // Set before bind because bind flushes pending bindings. A listener set afterwards would
        // only reach the layout on the next frame.
        holder.binding.setListener(getItemClickListener());
        holder.bind(item);
    }

    @NonNull
    @Override
    protected SpecHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        OrderSpecBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.item_order_spec, parent, false);
        return new SpecHolder(binding);
    }

    static class SpecHolder extends RecyclerView.ViewHolder {
        OrderSpecBindingBase binding;

        private SpecHolder(OrderSpecBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OrderSpecVO orderSpec) {
            this.binding.setSpec(orderSpec);
            this.binding.executePendingBindings();
        }
    }
}

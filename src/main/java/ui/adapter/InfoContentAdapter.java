/*
 * Shows InfoContentVO entries as selectable text rows from item_info_content. Each bind marks the
 * text selected when its item is checked. When a listener is present, it also attaches a click
 * handler that passes the tapped view and that row's item to the listener, which decides what the
 * click means.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.InfoContentVO;

import adapter.ItemClickListener;
import app.databinding.InfoContentBinding;
import recycler.BaseAdapter;

public class InfoContentAdapter extends BaseAdapter<InfoContentVO, InfoContentAdapter.InfoContentViewHolder> {

    public InfoContentAdapter(ItemClickListener<InfoContentVO> listener) {
        setListener(listener);
    }

    static class InfoContentViewHolder extends RecyclerView.ViewHolder {
        InfoContentBinding binding;

        private InfoContentViewHolder(InfoContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InfoContentVO item) {
            // The selected state mirrors isChecked so state-based styling in the layout follows
            // the item. It is set on every bind because a recycled row keeps its old selected
            // state.
            binding.titleText.setSelected(item.isChecked());
            binding.titleText.setText(item.getContent());
        }
    }

    private void onContentClick(InfoContentVO item, View view) {
        getListener().onItemClick(view, item);
    }

    @Override
    protected void bindItem(@NonNull InfoContentViewHolder holder, @NonNull InfoContentVO item) {
        if (getListener() != null) {
            // The lambda captures the item from this bind, so rebinding a recycled row replaces
            // the handler and a click reports that row's current item.
            holder.binding.titleText.setOnClickListener(v -> onContentClick(item, v));
        }
        holder.bind(item);
    }

    @NonNull
    @Override
    protected InfoContentViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        InfoContentBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_info_content, parent, false);
        return new InfoContentViewHolder(itemBinding);
    }
}

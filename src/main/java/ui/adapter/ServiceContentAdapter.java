/*
 * Displays ServiceContent items in item_service_content rows. All field mapping is done by the
 * layout's data-binding expressions on the content variable.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ServiceContent;

import app.databinding.ServiceContentBinding;
import recycler.BaseAdapter;

public class ServiceContentAdapter extends BaseAdapter<ServiceContent, ServiceContentAdapter.ServiceContentViewHolder> {

    static class ServiceContentViewHolder extends RecyclerView.ViewHolder {

        ServiceContentBinding binding;

        private ServiceContentViewHolder(ServiceContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ServiceContent item) {
            // Setting the variable and executing pending bindings together makes a recycled row
            // switch to its new item immediately, before it is laid out.
            binding.setContent(item);
            binding.executePendingBindings();
        }
    }

    @Override
    protected void bindItem(@NonNull ServiceContentViewHolder holder, @NonNull ServiceContent item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected ServiceContentViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is passed only for layout params; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        ServiceContentBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_service_content, parent, false);
        return new ServiceContentViewHolder(itemBinding);
    }
}

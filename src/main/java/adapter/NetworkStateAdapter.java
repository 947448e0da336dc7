/*
 * Renders a NetworkStateVO as a status row with an icon, text and a retry view, inflated from
 * item_network_state through data binding. onBind wires the retry view to onRetryClick and then
 * lets the holder push the value object into the binding. Retry clicks are forwarded to the retry
 * listener in getCallbacks() when one is set.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.NetworkStateVO;

import app.databinding.NetworkStateBaseBinding;

public class NetworkStateAdapter extends BaseAdapter<NetworkStateVO, NetworkStateAdapter.NetworkStateViewHolder> {

    @Override
    protected void onBind(@NonNull NetworkStateViewHolder holder, @NonNull NetworkStateVO item) {
        // This is reassigned on every bind. The method reference points at this adapter, so the
        // callbacks are read when the click happens, not when the row is bound.
        holder.binding.retryView.setOnClickListener(this::onRetryClick);
        holder.bind(item);
    }

    @NonNull
    @Override
    protected NetworkStateViewHolder onCreate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        NetworkStateBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_network_state, parent, false);
        return new NetworkStateViewHolder(binding, getListener());
    }

    private void onRetryClick(View view) {
        // The listener is looked up on each click, so one set after binding still receives the
        // click. With none set, the click does nothing.
        if(getCallbacks().getRetryListener() != null){
            getCallbacks().getRetryListener().onClick(view);
        }
    }

    static class NetworkStateViewHolder extends RecyclerView.ViewHolder{
        NetworkStateBaseBinding binding;
        ItemClickListener<NetworkStateVO> listener;

        NetworkStateViewHolder(NetworkStateBaseBinding itemView, ItemClickListener<NetworkStateVO> listener) {
            super(itemView.getRoot());
            this.listener = listener;
            binding = itemView;
        }

        public void bind(NetworkStateVO vo){
            binding.iconView.setImageResource(vo.getIcon());
            binding.setVo(vo);
            // Applies the new vo at once instead of on the next frame, so the row shows current
            // values as soon as it is bound.
            binding.executePendingBindings();
        }
    }

}

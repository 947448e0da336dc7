/*
 * Renders inviter entries from item_my_invite, putting the model on the binding and then choosing
 * between a footer and the main container by the item's inviter flag.
 */
package app.apply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.MyInviter;

import base.BaseAdapter;

import app.databinding.InviterBinding;

public class InviteAdapter extends BaseAdapter<MyInviter, InviteAdapter.InviteViewHolder> {

    @Override
    protected void onBind(@NonNull InviteViewHolder holder, @NonNull MyInviter item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected InviteViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        InviterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_my_invite, parent, false);
        return new InviteViewHolder(binding);
    }


    static class InviteViewHolder extends RecyclerView.ViewHolder {
        InviterBinding binding;

        InviteViewHolder(InviterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MyInviter vo) {
            // No executePendingBindings follows, so the layout's expressions on this inviter apply
            // on the next frame.
            binding.setInviter(vo);

            // A flag of exactly 0 shows the footer, and any other value shows the container. Both
            // sides use INVISIBLE, so the hidden view keeps its space and the row height stays the
            // same in either state.
            if (vo.getHaveInviter() == 0) {
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.INVISIBLE);
            } else {
                binding.footerLayout.setVisibility(View.INVISIBLE);
                binding.container.setVisibility(View.VISIBLE);
            }
        }
    }

}

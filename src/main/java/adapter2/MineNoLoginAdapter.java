/*
 * Shows the signed-out card: the item is set on the binding as its user variable, and a tap on the
 * login button reports the clicked view and the holder's position to the position listener. Unlike
 * the level adapters, the listener is fetched from getListeners() at tap time inside onLoginClick
 * rather than captured at bind.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MineNoLoginBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.mine.vo.MineNoLoginVO;

import recycler.BaseAdapter;

public class MineNoLoginAdapter extends BaseAdapter<MineNoLoginVO, MineNoLoginAdapter.MineNoLoginViewHolder> {

     @Override
     protected void bindItem(@NonNull MineNoLoginViewHolder holder, @NonNull MineNoLoginVO item) {
          holder.binding.loginButton.setOnClickListener(v -> onLoginClick(holder, v));
          holder.bind(item);
     }

     @NonNull
     @Override
     protected MineNoLoginViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
          MineNoLoginBinding noLoginBinding = DataBindingUtil.inflate(inflater, R.layout.item_mine_no_login, parent, false);

          return new MineNoLoginViewHolder(noLoginBinding);
     }

     static class MineNoLoginViewHolder extends RecyclerView.ViewHolder {
          MineNoLoginBinding binding;

          MineNoLoginViewHolder(MineNoLoginBinding binding) {
               super(binding.getRoot());
               this.binding = binding;
          }

          public void bind(MineNoLoginVO item) {
               binding.setUser(item);
          }
     }

     private void onLoginClick(MineNoLoginViewHolder holder, View v) {
          // Both the listener and the position are read when the tap happens.
          getListeners().getPositionListener().onPositionClick(v, getPosition(holder));
     }
}

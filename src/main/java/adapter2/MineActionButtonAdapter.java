/*
 * Renders action buttons, each a card with a title and icon taken from the item, on top of the
 * shared BaseAdapter. A tap on the card root reports the clicked view and the holder's position to
 * the position listener obtained from getListeners().
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardRootBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.mine.vo.MineActionButtonVO;

import recycler.BaseAdapter;

public class MineActionButtonAdapter extends BaseAdapter<MineActionButtonVO, MineActionButtonAdapter.MineActionButtonViewHolder> {

     @Override
     protected void bindItem(@NonNull MineActionButtonViewHolder holder, @NonNull MineActionButtonVO item) {
          holder.bind(item);
          // The listener and the position are both looked up when the tap happens, not when the
          // row is bound.
          holder.binding.rootLayout.setOnClickListener(v ->
                 getListeners().getPositionListener().onPositionClick(v, getPosition(holder)));
     }

     @NonNull
     @Override
     protected MineActionButtonViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
          CardRootBinding actionButtonBinding = DataBindingUtil.inflate(inflater, R.layout.item_mine_action_button, parent, false);
          return new MineActionButtonViewHolder(actionButtonBinding);
     }

     static class MineActionButtonViewHolder extends RecyclerView.ViewHolder {
          CardRootBinding binding;

          MineActionButtonViewHolder(CardRootBinding binding) {
               super(binding.getRoot());
               this.binding = binding;
          }

          public void bind(MineActionButtonVO item) {
               binding.cardTitle.setText(item.getText());
               binding.cardIcon.setImageResource(item.getIcon());
               // Flushes binding changes right away so the card is complete before it is drawn.
               binding.executePendingBindings();
          }
     }
}

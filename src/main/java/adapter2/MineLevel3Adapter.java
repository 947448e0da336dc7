/*
 * Shows a user card for a level item by setting the user on the binding and flushing it at once.
 * Taps on the name, id and avatar each report the clicked view and a position to the position
 * listener taken at bind time.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UserBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.mine.vo.MineLevelVO;

import adapter.ViewPositionListener;

import recycler.BaseAdapter;

public class MineLevel3Adapter extends BaseAdapter<MineLevelVO, MineLevel3Adapter.MineLevel3ViewHolder> {

     @Override
     protected void bindItem(@NonNull MineLevel3ViewHolder holder, @NonNull MineLevelVO item) {
          final ViewPositionListener positionListener = getListeners().getPositionListener();
          // Name and id taps pass the holder's binding-adapter position as RecyclerView reports it
          // at tap time, while the avatar tap passes BaseAdapter's getPosition; the clicked view
          // goes along each time, so the receiver can tell the three apart.
          holder.binding.nameText.setOnClickListener(v -> positionListener.onPositionClick(v, holder.getBindingAdapterPosition()));
          holder.binding.idText.setOnClickListener(v -> positionListener.onPositionClick(v, holder.getBindingAdapterPosition()));
          holder.binding.avatarImage.setOnClickListener(v -> positionListener.onPositionClick(v, getPosition(holder)));
          holder.bind(item);
     }

     @NonNull
     @Override
     protected MineLevel3ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
          UserBinding userBinding = DataBindingUtil.inflate(inflater, R.layout.item_mine_level_3, parent, false);

          return new MineLevel3ViewHolder(userBinding);
     }

     static class MineLevel3ViewHolder extends RecyclerView.ViewHolder {
          UserBinding binding;

          MineLevel3ViewHolder(UserBinding binding) {
               super(binding.getRoot());
               this.binding = binding;
          }

          public void bind(MineLevelVO item) {
               binding.setUser(item.getUser());
               binding.executePendingBindings();
          }
     }
}

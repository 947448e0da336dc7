/*
 * Shows a user-profile card for a level item: the binding gets the item's user and the seek bar is
 * shown disabled. Four views (icon, follow button, badge, avatar) each send the clicked view and
 * the holder's position to one position listener, and the receiver tells them apart by the view
 * passed in. The listener is fetched once per bind and captured by the four handlers.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UserProfileBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.mine.vo.MineLevelVO;

import adapter.ViewPositionListener;

import recycler.BaseAdapter;

public class MineLevel11Adapter extends BaseAdapter<MineLevelVO, MineLevel11Adapter.MineLevel11ViewHolder> {

     @Override
     protected void bindItem(@NonNull MineLevel11ViewHolder holder, @NonNull MineLevelVO item) {
          // Taken once per bind; if getListeners() later returns a different listener, this row
          // keeps the one captured here until it is rebound.
          final ViewPositionListener positionListener = getListeners().getPositionListener();
          holder.binding.iconImage.setOnClickListener(v -> onFirstClick(positionListener, holder, v));
          holder.binding.followButton.setOnClickListener(v -> onSecondClick(positionListener, holder, v));
          holder.binding.badgeImage.setOnClickListener(v -> onThirdClick(positionListener, holder, v));
          holder.binding.avatarImage.setOnClickListener(v -> onFourthClick(positionListener, holder, v));
          holder.bind(item);
     }

     @NonNull
     @Override
     protected MineLevel11ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
          UserProfileBinding userProfileBinding = DataBindingUtil.inflate(inflater, R.layout.item_mine_level_11, parent, false);

          return new MineLevel11ViewHolder(userProfileBinding);
     }

     /**
      * All four handlers do the same thing; the distinct view argument is what separates them for
      * the receiver.
      */
     private void onFourthClick(ViewPositionListener listener, MineLevel11ViewHolder holder, View v) {
          listener.onPositionClick(v, getPosition(holder));
     }

     private void onThirdClick(ViewPositionListener listener, MineLevel11ViewHolder holder, View v) {
          listener.onPositionClick(v, getPosition(holder));
     }

     private void onSecondClick(ViewPositionListener listener, MineLevel11ViewHolder holder, View v) {
          listener.onPositionClick(v, getPosition(holder));
     }

     private void onFirstClick(ViewPositionListener listener, MineLevel11ViewHolder holder, View v) {
          listener.onPositionClick(v, getPosition(holder));
     }

     static class MineLevel11ViewHolder extends RecyclerView.ViewHolder {
          UserProfileBinding binding;

          MineLevel11ViewHolder(UserProfileBinding binding) {
               super(binding.getRoot());
               this.binding = binding;
               DecimalFormatUtils.createDecimalFormat();
          }

          public void bind(MineLevelVO item) {
               binding.setUser(item.getUser());

               // Disabled so the bar only displays the level and ignores touches.
               binding.seekBar.setEnabled(false);
          }
     }
}

/*
 * Shows progress toward the next membership level for a level item. bind reads the user's totals,
 * formats three texts with a DecimalFormat made once per holder, highlights the threshold amount
 * in one color, and drives a disabled seek bar scaled by 100. Four views (arrow, gender icon,
 * action button, avatar) report taps with the holder's position to the position listener captured
 * at bind.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UserInfoBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.utils.SpanTextBuilder;
import com.torberia.ar.modules.mine.vo.MineLevelVO;

import adapter.ViewPositionListener;

import recycler.BaseAdapter;

import java.text.DecimalFormat;

public class MineLevel1Adapter extends BaseAdapter<MineLevelVO, MineLevel1Adapter.MineLevel1ViewHolder> {

     @Override
     protected void bindItem(@NonNull MineLevel1ViewHolder holder, @NonNull MineLevelVO item) {
          final ViewPositionListener positionListener = getListeners().getPositionListener();
          holder.binding.arrowIcon.setOnClickListener(v -> onFirstClick(positionListener, holder, v));
          holder.binding.genderIcon.setOnClickListener(v -> onSecondClick(positionListener, holder, v));
          holder.binding.actionButton.setOnClickListener(v -> onThirdClick(positionListener, holder, v));
          holder.binding.avatarImage.setOnClickListener(v -> onFourthClick(positionListener, holder, v));
          holder.bind(item);
     }

     @NonNull
     @Override
     protected MineLevel1ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
          UserInfoBinding userInfoBinding = DataBindingUtil.inflate(inflater, R.layout.item_mine_level_1, parent, false);
          return new MineLevel1ViewHolder(userInfoBinding);
     }

     private void onFirstClick(final ViewPositionListener listener, final MineLevel1ViewHolder holder, final View view) {
          listener.onPositionClick(view, getPosition(holder));
     }

     private void onSecondClick(final ViewPositionListener listener, final MineLevel1ViewHolder holder, final View view) {
          listener.onPositionClick(view, getPosition(holder));
     }

     private void onThirdClick(final ViewPositionListener listener, final MineLevel1ViewHolder holder, final View view) {
          listener.onPositionClick(view, getPosition(holder));
     }

     private void onFourthClick(final ViewPositionListener listener, final MineLevel1ViewHolder holder, final View view) {
          listener.onPositionClick(view, getPosition(holder));
     }

    static class MineLevel1ViewHolder extends RecyclerView.ViewHolder {
        UserInfoBinding binding;
        DecimalFormat decimalFormat;

        MineLevel1ViewHolder(UserInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One format per holder, reused across rebinds instead of being built on each bind.
            this.decimalFormat = DecimalFormatUtils.createDecimalFormat();
        }

        public void bind(MineLevelVO item) {
            User user = item.getUser();

            binding.setUser(item.getUser());

            // The threshold is formatted once for the message and again for highlight with the
            // same format, so the highlighted substring matches the text exactly.
            String text = String.format("消费满%s元，即可成为艾家人", decimalFormat.format(user.getNextLevelAchievement()));
            SpanTextBuilder builder = new SpanTextBuilder(text);
            builder.highlight(R.color.color_14A767, decimalFormat.format(user.getNextLevelAchievement()));
            binding.remarkText.setText(builder.build());

            // Settled spending is total achievement minus the part not yet credited; for example
            // 500 total with 200 pending gives 300.
            double consumption = user.getMyAchievement() - user.getMyUnfinishedAchievement();
            text = String.format("已消费%s元，%s元待入账", decimalFormat.format(consumption),  decimalFormat.format(user.getMyUnfinishedAchievement()));
            binding.titleText.setText(text);

            // Remaining amount is threshold minus settled spending: a 1000 threshold with 300
            // settled shows 700.
            text = String.format("还差%s元", decimalFormat.format(user.getNextLevelAchievement() - consumption));
            binding.nameText.setText(text);
            // Amounts are scaled by 100 and truncated to int so cents become seek-bar steps: a
            // 1000 threshold gives max 100000 and 300 settled gives progress 30000, thirty
            // percent.
            binding.progressSeekBar.setMax((int)(user.getNextLevelAchievement() * 100));
            binding.progressSeekBar.setProgress((int) (consumption * 100));
            // Disabled so the bar only displays progress and ignores touches.
            binding.progressSeekBar.setEnabled(false);
        }

    }
}

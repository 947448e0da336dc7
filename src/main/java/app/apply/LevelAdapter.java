/*
 * Shows membership level cards from item_my_level: the model goes to the binding, and code sets
 * the achievement amount, a badge icon and a progress message whose threshold depends on the level
 * number.
 */
package app.apply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Level;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import java.text.DecimalFormat;

import base.BaseAdapter;

import app.databinding.LevelBinding3;

public class LevelAdapter extends BaseAdapter<Level, LevelAdapter.LevelViewHolder> {

    @Override
    protected void onBind(@NonNull LevelViewHolder holder, @NonNull Level item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected LevelViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LevelBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.item_my_level, parent, false);
        return new LevelViewHolder(binding);
    }


    static class LevelViewHolder extends RecyclerView.ViewHolder {
        LevelBinding3 binding;

        LevelViewHolder(LevelBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Level level) {
            binding.setLevel(level);

            // The string comparison is null-safe: a null expire time is not "0" and leaves the
            // title visible.
            if ("0".equals(level.getExpireTime())) {
                binding.titleText.setVisibility(View.INVISIBLE);
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
            }

            // A new DecimalFormat is built on each bind here, instead of one kept per holder.
            DecimalFormat format = DecimalFormatUtils.createDecimalFormat();
            binding.labelText.setText(format.format(level.getAchievementMoney()));
            binding.badgeImage.setImageResource(Level.getLevelIcon(level.getLevel()));

            // Level 1 is checked against the access amount and higher levels against the reserve
            // amount; achievement 500 against a threshold of 500 passes because the test is >=.
            // Levels 0 or below match neither branch, so the description and value text keep what
            // this holder showed before.
            if (level.getLevel() == 1) {
                binding.descriptionText.setText("已消费");
                if (level.getAchievementMoney() >= level.getAccessMoney()) {
                    // The relative call puts the happy or sad icon at the start edge of the text.
                    binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.happy, 0, 0, 0);
                    binding.valueText.setText("已达到晋级标准");
                } else {
                    binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.sad, 0, 0, 0);
                    binding.valueText.setText("未达到晋级标准");
                }
            } else if (level.getLevel() > 1) {
                binding.descriptionText.setText("本季度累积消费");
                if (level.getAchievementMoney() >= level.getReserveMoney()) {
                    binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.happy, 0, 0, 0);
                    binding.valueText.setText("已达到保级标准");
                } else {
                    binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.sad, 0, 0, 0);
                    binding.valueText.setText("未达到保级标准");
                }
            }

            // Forces the level model's bindings to apply before the row is drawn.
            binding.executePendingBindings();
        }
    }

}

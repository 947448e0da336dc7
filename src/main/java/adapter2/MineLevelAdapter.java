/*
 * Shows list rows of MineLevelVO items in the item_mine_level_2 layout, one user per row. Binding
 * hooks seven views in each row to the adapter's ViewPositionListener and then fills the row from
 * the item's User. Each click reports the clicked view and the holder's position at click time.
 * Each holder builds its number format once in its constructor and reuses it on every rebind.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.mine.vo.MineLevelVO;

import adapter.ViewPositionListener;

import app.databinding.BaseUserProfileBinding;

import common.BaseAdapter;

import java.text.DecimalFormat;

public class MineLevelAdapter extends BaseAdapter<MineLevelVO, MineLevelAdapter.ItemViewHolder> {

    /**
     * Binds the item and forwards every row click, with the holder's position, to the adapter's listener.
     */
    @Override
    protected void onBindViewHolder(@NonNull ItemViewHolder holder, @NonNull MineLevelVO mineLevelVO) {
        // The listener is read once per bind and captured by all seven click lambdas, so they all
        // report to the same listener.
        final ViewPositionListener listener = getAdapter().getPositionListener();

        holder.binding.firstRow.setOnClickListener(v -> onFirstRowClick(listener, holder, v));

        holder.binding.secondRow.setOnClickListener(v -> onSecondRowClick(listener, holder, v));

        // The third and fourth click targets are the gold and team-number text views themselves,
        // not wrapping rows, so only taps on that text are reported.
        holder.binding.validGoldText.setOnClickListener(v -> onThirdRowClick(listener, holder, v));

        holder.binding.teamNumberText.setOnClickListener(v -> onFourthRowClick(listener, holder, v));

        holder.binding.fifthRow.setOnClickListener(v -> onFifthRowClick(listener, holder, v));

        holder.binding.sixthRow.setOnClickListener(v -> onSixthRowClick(listener, holder, v));

        holder.binding.seventhRow.setOnClickListener(v -> onSeventhRowClick(listener, holder, v));

        // Data is filled in after the listeners are set, so a recycled holder gets both fresh
        // listeners and fresh values on every bind.
        holder.bind(mineLevelVO);
    }


    private void onFirstRowClick(ViewPositionListener listener, ItemViewHolder holder, View view) {
        // The position is looked up when the click happens rather than at bind time, so it stays
        // correct if rows move after binding.
        listener.onPositionClick(view, getPosition(holder));
    }


    private void onSecondRowClick(ViewPositionListener listener, ItemViewHolder holder, View view) {
        listener.onPositionClick(view, getPosition(holder));
    }

    private void onThirdRowClick(ViewPositionListener listener, ItemViewHolder holder, View view) {
        listener.onPositionClick(view, getPosition(holder));
    }


    private void onFourthRowClick(ViewPositionListener listener, ItemViewHolder holder, View view) {
        listener.onPositionClick(view, getPosition(holder));
    }


    private void onFifthRowClick(ViewPositionListener listener, ItemViewHolder holder, View view) {
        listener.onPositionClick(view, getPosition(holder));
    }

    private void onSixthRowClick(ViewPositionListener listener, ItemViewHolder holder, View view) {
        listener.onPositionClick(view, getPosition(holder));
    }

    private void onSeventhRowClick(ViewPositionListener listener, ItemViewHolder holder, View view) {
        listener.onPositionClick(view, getPosition(holder));
    }


    @NonNull
    @Override
    protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the item view itself, while the
        // parent still supplies the layout params.
        BaseUserProfileBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_mine_level_2, viewGroup,
                false);
        return new ItemViewHolder(binding);
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        BaseUserProfileBinding binding;
        /**
         * Created once per holder and reused, so rebinding a recycled row does not build a new
         * format.
         */
        DecimalFormat priceFormat;

        ItemViewHolder(BaseUserProfileBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            priceFormat = DecimalFormatUtils.createDecimalFormat();
        }

        public void bind(MineLevelVO mineLevelVO) {
            User user = mineLevelVO.getUser();
            // This hands the user to the layout's own binding expressions, while gold and team
            // number are set directly below.
            binding.setUser(mineLevelVO.getUser());

            binding.validGoldText.setText(priceFormat.format(user.getValidGold()));

            // String.valueOf is required because setText(int) would treat the number as a string
            // resource ID.
            binding.teamNumberText.setText(String.valueOf(user.getTeamNumber()));

            // Forces the binding now so a recycled row does not briefly show the previous user's
            // values.
            binding.executePendingBindings();
        }
    }

}

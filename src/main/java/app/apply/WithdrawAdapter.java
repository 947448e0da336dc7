/*
 * Lists withdrawal records from item_withdraw, letting the binding fill most fields while code
 * writes the formatted amount followed by the yuan character.
 */
package app.apply;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Withdraw;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import java.text.DecimalFormat;

import base.BaseAdapter;

import app.databinding.WithdrawBinding;

public class WithdrawAdapter extends BaseAdapter<Withdraw, WithdrawAdapter.WithdrawViewHolder> {

    @Override
    protected void onBind(@NonNull WithdrawViewHolder holder, @NonNull Withdraw item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected WithdrawViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WithdrawBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_withdraw, parent, false);
        return new WithdrawViewHolder(binding);
    }

    static class WithdrawViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created once per holder and reused for every item it binds, so the format setup is not
         * repeated while scrolling.
         */
        DecimalFormat format;
        WithdrawBinding binding;

        WithdrawViewHolder(WithdrawBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            format = DecimalFormatUtils.createDecimalFormat();
        }

        public void bind(Withdraw item) {
            binding.setWithdraw(item);

            // The price is formatted by the holder's DecimalFormat first, then String.format
            // places it before the 元 character.
            binding.amountText.setText(String.format("%s元", format.format(item.getPrice())));

            // Applies the pending binding changes at once, so the reused row does not show the
            // previous record for a frame.
            binding.executePendingBindings();
        }
    }

}

/*
 * Shows an order's state as an icon plus a label in valueText and, for two states, a countdown in
 * nameText computed from the item's timestamps against the device clock. bind maps the state code
 * through getStateIcon and getStateText. It then picks the payment countdown for state 1, the
 * receipt countdown for state 3, or an empty name otherwise. The countdown is computed only at
 * bind time, so it updates only when the row is rebound.
 */
package app.binder;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.SpanTextBuilder;
import com.torberia.ar.modules.physicalorder.vo.OrderStateVO;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import common.BaseAdapter;
import app.databinding.NameValueBinding;

public class OrderStateAdapter2 extends BaseAdapter<OrderStateVO, OrderStateAdapter2.OrderStateViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull OrderStateViewHolder holder, @NonNull OrderStateVO data) {
        holder.bind(data);
    }

    @NonNull
    @Override
    protected OrderStateViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        NameValueBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_state, parent, false);
        return new OrderStateViewHolder(binding);
    }

    static class OrderStateViewHolder extends RecyclerView.ViewHolder {

        NameValueBinding binding;

        private OrderStateViewHolder(NameValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Maps a state code to a drawable id, with several codes sharing one icon. Codes 9, 10,
         * 11, 20 and any unlisted code return 0, which setCompoundDrawablesWithIntrinsicBounds
         * treats as no drawable.
         */
        private int getStateIcon(int state) {
            switch (state) {
                case 1:
                    return R.drawable.wait_o;
                case 2:
                    return R.drawable.ic_order_complete_blue;
                case 3:
                    return R.drawable.wait_b;
                case 4:
                case 5:
                case 12:
                case 13:
                case 14:
                case 15:
                    return R.drawable.ic_order_complete_blue;
                case 6:
                case 7:
                case 8:
                    return R.drawable.wait;
                case -1:
                case -2:
                case 30:
                    return R.drawable.ic_order_complete_blue;
                case 9:
                case 10:
                case 11:
                case 20:
                default:
                    return 0;
            }
        }

        /**
         * Unlisted codes fall through to an empty string. Codes 9 to 11 and 20 get a label but no
         * icon.
         */
        private String getStateText(int state) {
            switch (state) {
                case -1:
                case -2:
                    return "已取消";
                case 1:
                    return "待支付，剩余";
                case 2:
                    return "已支付，待发货";
                case 3:
                    return "待收货";
                case 4:
                case 5:
                case 13:
                case 14:
                case 15:
                    return "已完成";
                case 6:
                case 7:
                case 8:
                    return "退货中";
                case 9:
                case 10:
                case 11:
                    return "退货不成功";
                case 12:
                    return "待自提";
                case 20:
                    return "退款不成功";
                case 30:
                    return "退款成功";
            }
            return "";
        }

        private SpannableString formatPayCountdown(long createTime) {
            // countdown ends 30 minutes after the order was created
            long leftTime = createTime + 1800000L - System.currentTimeMillis();
            // Both fields stay 0 once the deadline has passed, so an expired order shows 00:00
            // rather than negative values.
            long minute = 0;
            long second = 0;
            if (leftTime > 0) {
                minute = TimeUnit.MILLISECONDS.toMinutes(leftTime);
                // Seconds are the remainder after whole minutes. For example, a leftTime of 754000
                // ms gives 12 minutes and 754 - 720 = 34 seconds, formatted as 12:34.
                second = TimeUnit.MILLISECONDS.toSeconds(leftTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(leftTime));
            }
            // The same formatted string is passed both as the full text and as the part given to
            // setColorSpan with color_FF9067.
            SpanTextBuilder spanTextBuilder = new SpanTextBuilder(String.format(Locale.getDefault(), "%02d:%02d", minute, second));
            spanTextBuilder.setColorSpan(R.color.color_FF9067, String.format(Locale.getDefault(), "%02d:%02d", minute, second));
            SpannableString spannableString = spanTextBuilder.build();
            return spannableString;
        }

        private SpannableString formatReceiveCountdown(long dispatchTime) {
            // receipt is confirmed automatically 15 days after dispatch
            long leftTime = dispatchTime + 1296000000L - System.currentTimeMillis();
            // Left at 0 after the deadline, which yields 00 days and 00 hours.
            long day = 0;
            long hour = 0;
            if (leftTime > 0) {
                day = TimeUnit.HOURS.toDays(TimeUnit.MILLISECONDS.toHours(leftTime));
                // Hours are the remainder after whole days. For 3 days, 5 hours and 30 minutes,
                // toHours gives 77, day is 3 and hour is 77 - 72 = 5. The spare minutes are
                // dropped, so this shows 03 and 05.
                hour = TimeUnit.MILLISECONDS.toHours(leftTime) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(leftTime));
            }
            String dayStr = String.format(Locale.getDefault(), "%02d", day);
            String hourStr = String.format(Locale.getDefault(), "%02d", hour);
            SpanTextBuilder spanTextBuilder = new SpanTextBuilder(String.format("剩余%s天%s时自动确认收货", dayStr, hourStr));
            // dayStr and hourStr are the parts passed to setColorSpan with color_1890FF.
            spanTextBuilder.setColorSpan(R.color.color_1890FF, dayStr, hourStr);
            SpannableString spannableString = spanTextBuilder.build();
            return spannableString;
        }

        public void bind(OrderStateVO data) {
            binding.valueText.setCompoundDrawablesWithIntrinsicBounds(getStateIcon(data.getState()), 0, 0, 0);
            binding.valueText.setText(getStateText(data.getState()));
            // State 3 gets the receipt countdown in regular weight and state 1 gets the payment
            // countdown in fake bold.
            if (data.getState() == 3) {
                binding.nameText.setText(formatReceiveCountdown(data.getDispatchTime()));
                binding.nameText.getPaint().setFakeBoldText(false);
            } else if (data.getState() == 1) {
                binding.nameText.setText(formatPayCountdown(data.getCreateTime()));
                binding.nameText.getPaint().setFakeBoldText(true);
            } else {
                // Clearing the text keeps a recycled holder from showing a countdown left over
                // from a previously bound state.
                binding.nameText.setText("");
            }
            binding.executePendingBindings();
        }
    }
}

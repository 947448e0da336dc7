/*
 * Shows one line of order status text per OrderBaseVO. StateHolder.bind applies the item's
 * background and maps its numeric state to a fixed message, a leading icon (warn or
 * ic_valet_blue_select) and one of two colours. Both colours are resolved when the holder is
 * created.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.OrderBaseVO;

import app.databinding.DescriptionBaseBinding;

import recycler.BaseAdapter;

public class OrderStateAdapter extends BaseAdapter<OrderBaseVO, OrderStateAdapter.StateHolder> {
    @Override
    protected void bindItem(@NonNull StateHolder holder, @NonNull OrderBaseVO item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected StateHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        DescriptionBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_state_desc, parent, false);
        return new StateHolder(binding);
    }

    static class StateHolder extends RecyclerView.ViewHolder {
        DescriptionBaseBinding binding;
        int defaultColor;
        int warnColor;
        private StateHolder(DescriptionBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both colours are looked up once here, so bind only picks between two cached ints.
            defaultColor = itemView.getResources().getColor(R.color.color_333333);
            warnColor= itemView.getResources().getColor(R.color.color_EB4A42);
        }

        public void bind( OrderBaseVO orderBase) {
            // There is no fallback here. The background id is passed as is, and a value of 0
            // removes the row's background.
            binding.getRoot().setBackgroundResource(orderBase.getBackground());
            // A state with no case leaves descText's text, icon and colour as they were before
            // this call, which on a recycled holder means the previous item's values.
            switch (orderBase.getState()){
                case -1:
                    binding.descText.setText("超时未支付，订单取消");
                    binding.descText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.warn,0,0,0);
                    binding.descText.setTextColor(defaultColor);
                    break;
                case -2:
                    binding.descText.setText("用户主动操作取消");
                    binding.descText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.warn,0,0,0);
                    binding.descText.setTextColor(defaultColor);
                    break;
                // warnColor is used only by states 6, 9, 10 and 11. States -1, -2 and 20 show the
                // warn icon but keep defaultColor.
                case 6:
                    binding.descText.setText("退货退款申请正在审核中，商家会与您联系，请留意电话或短信通知。");
                    binding.descText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.warn,0,0,0);
                    binding.descText.setTextColor(warnColor);
                    break;
                // States 30, 7 and 8 are the ones shown with ic_valet_blue_select instead of the
                // warn icon.
                case 30:
                    binding.descText.setText("已退款到相应的支付账户");
                    binding.descText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_valet_blue_select,0,0,0);
                    binding.descText.setTextColor(defaultColor);
                    break;
                case 7:
                    binding.descText.setText("审核通过，等待买家退货。请点击下方上传快递单按钮。");
                    binding.descText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_valet_blue_select,0,0,0);
                    binding.descText.setTextColor(defaultColor);
                    break;
                case 20:
                    binding.descText.setText("因您的申请不符合退款条件，已被驳回。有问题请联系客服：400 0000 000");
                    binding.descText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.warn,0,0,0);
                    binding.descText.setTextColor(defaultColor);
                    break;
                case 8:
                    binding.descText.setText("已上传快递单信息，等待商家收货。");
                    binding.descText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_valet_blue_select,0,0,0);
                    binding.descText.setTextColor(defaultColor);
                    break;
                case 9:
                    binding.descText.setText("失败原因：未按要求上传快递单");
                    binding.descText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.warn,0,0,0);
                    binding.descText.setTextColor(warnColor);
                    break;
                case 10:
                    binding.descText.setText("失败原因：快递信息有误");
                    binding.descText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.warn,0,0,0);
                    binding.descText.setTextColor(warnColor);
                    break;
                case 11:
                    binding.descText.setText("失败原因：入库验收失败");
                    binding.descText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.warn,0,0,0);
                    binding.descText.setTextColor(warnColor);
                    break;
            }
            binding.executePendingBindings();
        }
    }
}

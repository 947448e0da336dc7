/*
 * Draws the status header of an order detail as an icon and a title. A pending order (state 1)
 * gets a fixed clock icon and an HTML-formatted title built from a string resource and its
 * interval time. Every other state takes its icon resource and text straight from the value
 * object.
 */
package app.refund;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.order.vo.OrderStateVO;

import recycler.BaseAdapter;

public class OrderStateAdapter extends BaseAdapter<OrderStateVO, OrderStateAdapter.OrderStateViewHolder> {
    @Override
    protected void bindItem(@NonNull OrderStateViewHolder holder, @NonNull OrderStateVO data) {
        holder.bind(data);
    }

    @NonNull
    @Override
    protected OrderStateViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View stateView = inflater.inflate(R.layout.item_order_detail_state, parent, false);
        return new OrderStateViewHolder(stateView);
    }

    public static
    class OrderStateViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;

        OrderStateViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(com.torberia.ar.R.id.icon);
            this.title = itemView.findViewById(com.torberia.ar.R.id.title);
        }

        public void bind(OrderStateVO data) {
            //待支付
            if (data.getOrderState() == 1) {
                this.icon.setImageResource(R.drawable.ic_order_time);
                // The resource string is filled with the interval time first, then parsed as HTML
                // so its markup is styled in the title.
                this.title.setText(Html.fromHtml(title.getContext().getString(R.string.order_pending_pay_label, data.getIntervalTime())));
            } else {
                // getIcon has to return a drawable resource id for setImageResource.
                this.icon.setImageResource(data.getIcon());
                this.title.setText(data.getText());
            }

        }
    }
}

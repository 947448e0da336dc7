/*
 * Shows the shop row of an order detail: the shop name and a call button that opens the phone
 * dialer with the shop's number. The views are looked up once in the holder. Each bind sets the
 * text and replaces the click listener with one tied to the new data.
 */
package app.refund;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.order.vo.OrderShopVO;

import recycler.BaseAdapter;

public class OrderShopAdapter extends BaseAdapter<OrderShopVO, OrderShopAdapter.OrderShopViewHolder> {
    @Override
    protected void bindItem(@NonNull OrderShopViewHolder holder, @NonNull OrderShopVO data) {
        holder.bind(data);
    }

    @NonNull
    @Override
    protected OrderShopViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View shopView = inflater.inflate(R.layout.item_order_detail_shop, parent, false);
        return new OrderShopViewHolder(shopView);
    }

    public static
    class OrderShopViewHolder extends RecyclerView.ViewHolder {
        TextView shopName;
        ImageView callButton;

        OrderShopViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, not on each bind.
            this.shopName = itemView.findViewById(R.id.shop_name2);
            this.callButton = itemView.findViewById(R.id.call);
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in; the user still places the
         * call, so no call permission is needed.
         */
        private void dialShop(OrderShopVO vo, View view) {
            Intent intentPB = new Intent(Intent.ACTION_DIAL, Uri.parse(("tel:" + vo.getPhone())));
            callButton.getContext().startActivity(intentPB);
        }

        public void bind(OrderShopVO data) {
            shopName.setText(data.getText());
            //唤起拨号面板
            callButton.setOnClickListener((view) -> {
                // The data is captured at bind time, so a recycled holder dials the number of the
                // item it now shows.
                dialShop(data, view);
            });
        }
    }
}

/*
 * Binds coupon exchange items into item_exchange_coupon rows, switching between two price layouts
 * by the item's type and passing row taps to the position listener of the enclosing adapter. Each
 * holder builds its DecimalFormat once and reuses it for every item it binds.
 */
package app.apply;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.CouponExchange;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.utils.StringUtils;

import adapter.ViewPositionListener;

import java.text.DecimalFormat;

import base.BaseAdapter;

import app.databinding.CouponExchangeBindingBase;

public class CouponExchangeAdapter extends BaseAdapter<CouponExchange, CouponExchangeAdapter.CouponExchangeViewHolder> {

    @Override
    protected void onBind(@NonNull CouponExchangeViewHolder holder, @NonNull CouponExchange item) {
        // The listener is taken at bind time, but the row position is read only when the tap
        // happens, so a row that has moved since binding reports its current position.
        ViewPositionListener listener = getAdapter().getPositionListener();
        holder.bind(item);

        // Reassigned on every bind, replacing the handler left from the item this recycled row
        // showed before.
        holder.binding.container.setOnClickListener(view -> handleItemClick(listener, holder, view));
    }

    @NonNull
    @Override
    protected CouponExchangeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        CouponExchangeBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.item_exchange_coupon, parent, false);
        return new CouponExchangeViewHolder(binding);
    }


    static class CouponExchangeViewHolder extends RecyclerView.ViewHolder {
        CouponExchangeBindingBase binding;
        DecimalFormat format;

        CouponExchangeViewHolder(CouponExchangeBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            format = DecimalFormatUtils.createDecimalFormat();
        }

        /**
         * Type 1 shows the formatted price at 32sp, since setTextSize with a bare float uses
         * scaled pixels, and type 2 clears the price at 29sp. Any other type touches neither
         * visibility nor price, so they keep what the holder's previous item set.
         */
        public void bind(CouponExchange item) {
            if (item.getType() == 1) {
                binding.typeTwoView.setVisibility(View.GONE);
                binding.typeOneView.setVisibility(View.VISIBLE);

                binding.priceText.setText(format.format(item.getPrice()));
                binding.priceText.setTextSize(32);
            } else if (item.getType() == 2) {
                binding.typeTwoView.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the type-one area's space for type 2, while type 1 removes the
                // type-two view with GONE.
                binding.typeOneView.setVisibility(View.INVISIBLE);

                binding.priceText.setText("");
                binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
            }

            if (StringUtils.isNotEmpty(item.getShopName())) {
                binding.shopNameText.setText(String.format("限%s使用", item.getShopName()));
            } else {
                // Cleared so a reused row does not keep the previous item's shop label.
                binding.shopNameText.setText("");
            }

            binding.exchangePriceText.setText(format.format(item.getExchangePrice()));

            binding.setCouponExchange(item);
        }
    }

    private void handleItemClick(ViewPositionListener listener, CouponExchangeViewHolder holder, View view) {
        listener.onPositionClick(view, getPosition(holder));
    }
}

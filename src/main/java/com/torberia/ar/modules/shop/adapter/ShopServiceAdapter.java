/*
 * Lists ShopService records as data-bound rows, diffing with the callback declared on ShopService.
 * Besides handing the record and the shared click listener to the binding, each row builds its
 * subtitle and three price texts in code. It uses XSpannableString to recolor the latest time and
 * to resize or strike parts of the prices.
 */
package com.torberia.ar.modules.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.ItemShopServiceBinding;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.ShopService;
import com.torberia.ar.modules.base.utils.XSpannableString;

import java.text.DecimalFormat;

public class ShopServiceAdapter extends ListAdapter<ShopService, ShopServiceAdapter.ViewHolder> {

    OnItemClickListener<ShopService> onItemClickListener;

    public ShopServiceAdapter(OnItemClickListener<ShopService> onItemClickListener) {
        super(ShopService.DIFF_CALLBACK);
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShopServiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shop_service, parent, false);
        return new ViewHolder(binding.getRoot(), binding, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemShopServiceBinding binding;
        OnItemClickListener<ShopService> onItemClickListener;
        DecimalFormat df;


        private ViewHolder(@NonNull View itemView, ItemShopServiceBinding binding, OnItemClickListener<ShopService> onItemClickListener) {
            super(itemView);
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;
            // Uses no grouping and at most two decimals, so 1234.5 renders as 1234.5 and 99.999 as
            // 100.
            df = new DecimalFormat("#######.##");

        }

        public void bind(ShopService shopService) {
            binding.setOnClick(onItemClickListener);
            binding.setData(shopService);

            // The subtitle resource is filled with total time, total buys and latest time. The
            // latest time is then rendered again through date_formatter_8, and that rendered text
            // is what changeStrColor receives.
            String subString = binding.getRoot().getResources().getString(R.string.shop_detail_subtitle
            , shopService.getTotalTime(), shopService.getTotalBuy(), shopService.getLatestTime());

            XSpannableString xSpannableString = new XSpannableString(subString);
            xSpannableString.changeStrColor(R.color.color_1890FF, binding.getRoot().getResources().getString(R.string.date_formatter_8, shopService.getLatestTime()));
            binding.subtitle.setText(xSpannableString.getSpannableString());

            String priceStr = df.format(shopService.getMinPrice());
            // changeStrSize gets 20 and only the digits, not the ¥ sign. The original price below
            // gets 13 for its digits and changeStrStrike for the whole string including the sign.
            XSpannableString xSSPrice = new XSpannableString(String.format("¥%s", priceStr));
            xSSPrice.changeStrSize(20, priceStr);
            binding.discountPrice.setText(xSSPrice.getSpannableString());

            String priceStr2 = df.format(shopService.getMarketPrice());
            XSpannableString xSSOPrice = new XSpannableString(String.format("¥%s", priceStr2));
            xSSOPrice.changeStrSize(13, priceStr2);
            xSSOPrice.changeStrStrike(String.format("¥%s", priceStr2));
            binding.originalPrice.setText(xSSOPrice.getSpannableString());
            // The reduction is market price minus minimum price. For example, 199 minus 149.5
            // gives 49.5 after the prefix.
            binding.reduceAmount.setText(String.format("已减%s", df.format(shopService.getMarketPrice() - shopService.getMinPrice())));
        }
    }

}

/*
 * Lists ShopTime records as data-bound rows, diffing with the callback declared on ShopTime and
 * reporting clicks through one listener shared by all rows. The price text is set in code with a ¥
 * prefix using the format from DecimalFormatUtils, while the other fields come from the binding.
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
import com.torberia.ar.databinding.ItemShopTimeBinding;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import java.text.DecimalFormat;

public class ShopTimeAdapter extends ListAdapter<ShopTime, ShopTimeAdapter.ViewHolder> {


    OnItemClickListener<ShopTime> onItemClickListener;

    public ShopTimeAdapter(OnItemClickListener<ShopTime> onItemClickListener) {
        super(ShopTime.DIFF_CALLBACK);
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShopTimeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shop_time, parent, false);
        return new ViewHolder(binding.getRoot(), binding, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemShopTimeBinding binding;
        OnItemClickListener<ShopTime> onItemClickListener;
        DecimalFormat df;


        private ViewHolder(@NonNull View itemView, ItemShopTimeBinding binding, OnItemClickListener<ShopTime> onItemClickListener) {
            super(itemView);
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;
            // One format per holder, created once and reused on every bind rather than rebuilt per
            // row update.
            df = DecimalFormatUtils.createDecimalFormat();

        }

        public void bind(ShopTime data) {
            // Set directly on the view before the binding update. A price of 30 shows as ¥
            // followed by the utility format's rendering of 30.
            binding.price.setText(String.format("¥%s", df.format(data.getPrice())));
            binding.setData(data);
            binding.setOnClick(onItemClickListener);
            // Applies the new data immediately, so a recycled row shows this record's values on
            // the frame it appears.
            binding.executePendingBindings();

        }

    }
}

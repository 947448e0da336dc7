/*
 * Lists ShopBookUser records as data-bound rows, diffing submitted lists by id for identity and by
 * equals for content so only changed rows rebind. Each row gets the record and the shared click
 * listener through its binding, plus two texts computed here: the amount left after the coupon,
 * and the coupon itself.
 */
package com.torberia.ar.modules.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.ItemBookUserBinding;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.ShopBookUser;

import java.text.DecimalFormat;

public class ShopBookUserAdapter extends ListAdapter<ShopBookUser, ShopBookUserAdapter.ViewHolder> {

    /**
     * Rows are matched by id, so a record with the same id but different fields is updated in
     * place rather than removed and reinserted.
     */
    public static DiffUtil.ItemCallback<ShopBookUser> DIFF_CALLBACK = new DiffUtil.ItemCallback<ShopBookUser>() {
        @Override
        public boolean areItemsTheSame(@NonNull ShopBookUser oldItem, @NonNull ShopBookUser newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ShopBookUser oldItem, @NonNull ShopBookUser newItem) {
            return oldItem.equals(newItem);
        }
    };

    OnItemClickListener<ShopBookUser> onItemClickListener;

    public ShopBookUserAdapter(OnItemClickListener<ShopBookUser> onItemClickListener) {
        super(DIFF_CALLBACK);
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBookUserBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_book_user, parent, false);
        return new ViewHolder(binding.getRoot(), binding, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemBookUserBinding binding;
        OnItemClickListener<ShopBookUser> itemClickListener;
        DecimalFormat df;

        private ViewHolder(@NonNull View itemView, ItemBookUserBinding binding, OnItemClickListener<ShopBookUser> itemClickListener) {
            super(itemView);
            this.binding = binding;
            this.itemClickListener = itemClickListener;
            // Groups thousands and keeps at most two decimals, so 1234.567 renders as 1,234.57 and
            // 20.0 renders as 20.
            df = new DecimalFormat("#,###.##");
        }

        public void bind(ShopBookUser data) {
            binding.setData(data);
            binding.setOnClick(itemClickListener);
            // The amount is the ShopTime price minus the coupon. For a price of 120.5 and a coupon
            // of 20, the text is ¥100.5.
            binding.amount.setText(String.format("¥%s", df.format(data.getShopTime().getPrice() - data.getCouponPrice())));
            // The coupon shows as a negative figure, for example -20.
            binding.coupon.setText(String.format("-%s", df.format(data.getCouponPrice())));
        }

    }
}

/*
 * Shows a list of products in a RecyclerView. Each row inflates a data-bound item layout, loads
 * the product thumbnail with Glide and builds a styled price line. onCreateViewHolder hands the
 * binding to a holder. onBindViewHolder takes the product at the given position from the inherited
 * data list and passes it to that holder's setData.
 */
package com.torberia.ar.modules.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torberia.ar.R;
import com.torberia.ar.databinding.ItemProductListBinding;
import com.torberia.ar.modules.base.adapter.BaseRecyclerViewAdapter;
import com.torberia.ar.modules.base.model.Product;
import com.torberia.ar.modules.base.utils.BabushkaText;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.DensityUtils;

public class ProductAdapter extends BaseRecyclerViewAdapter<Product, ProductAdapter.ViewHolder> {

    public ProductAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself. The holder keeps
        // both the root view and the binding, so setData can reach the child views without looking
        // them up.
        ItemProductListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_product_list, parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The base adapter's binding step runs before this row's product data is applied.
        super.onBindViewHolder(holder, position);
        holder.setData(dataList.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemProductListBinding binding;

        private ViewHolder(@NonNull View itemView, ItemProductListBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        /**
         * The price line is built in three pieces, in order: a small currency sign, the min price
         * followed by a space, then the buyer count. For example, min price 99 with 12 buyers
         * reads "￥99 12人付款". reset() drops a recycled row's pieces first; display() renders the
         * pieces.
         */
        void setData(Product p) {
            // Loads the product's thumb into the row image, using the context that ContextHolder
            // returns.
            Glide.with(ContextHolder.getContext()).load(p.getThumb()).into(binding.image);

            binding.price.reset();
            binding.price.addPiece(new BabushkaText.Piece.Builder("￥").textColor(Color.parseColor("#FF6464")).textSize(DensityUtils.sp2px(11)).build());
            binding.price.addPiece(new BabushkaText.Piece.Builder(p.getMinPrice() + " ").textColor(Color.parseColor("#FF6464")).textSize(DensityUtils.sp2px(18)).build());
            // The %s format turns the buyer count into text whatever its numeric type is, so 12
            // gives "12人付款".
            binding.price.addPiece(new BabushkaText.Piece.Builder(String.format("%s人付款", p.getTotalBuy())).textColor(Color.parseColor("#333333")).textSize(DensityUtils.sp2px(11)).build());
            binding.price.display();
        }
    }
}

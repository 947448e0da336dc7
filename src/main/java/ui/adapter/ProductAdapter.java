/*
 * Lists Product items as cards from item_product. Each card binds its product through data binding
 * and writes a value formatted with a decimal pattern into productName. Tapping either the card or
 * its button goes to the same navigateToDetail step, which opens the product detail destination
 * through the Navigation component and passes the product id in a bundle.
 */
package ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Product;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import java.text.DecimalFormat;

import app.databinding.ProductItemBinding;
import recycler.BaseAdapter;

public class ProductAdapter extends BaseAdapter<Product, ProductAdapter.ProductViewHolder> {

    @Override
    protected void bindItem(@NonNull ProductViewHolder holder, @NonNull Product item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected ProductViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ProductItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_product, parent, false);
        return new ProductViewHolder(itemBinding);
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        ProductItemBinding binding;
        /**
         * Built once in each holder's constructor and reused on every bind, so a new DecimalFormat
         * is not created for each row.
         */
        DecimalFormat priceFormat;

        ProductViewHolder(ProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            priceFormat = DecimalFormatUtils.createDecimalFormat();
        }

        private void onImageClick(Product product, View view) {
            navigateToDetail(view, product);
        }

        private void onTitleClick(Product product, View view) {
            navigateToDetail(view, product);
        }

        public void bind(Product product) {
            binding.setProduct(product);
            // shows the product's lowest price
            binding.productName.setText(priceFormat.format(product.getMinPrice()));
            // Both listeners are reset on each bind so that, after recycling, the captured product
            // matches the row's current item.
            binding.productButton.setOnClickListener(v -> onImageClick(product, v));
            binding.productCard.setOnClickListener(v -> onTitleClick(product, v));
            binding.executePendingBindings();
        }

        private void navigateToDetail(View view, Product product) {

            Bundle bundle = new Bundle();
            // The destination must read the id under the same PRODUCT_ID key. findNavController
            // finds the controller through the view's hierarchy, so the view has to sit inside a
            // navigation host.
            bundle.putLong("PRODUCT_ID", product.getId());
            Navigation.findNavController(view).navigate(R.id.product_detail_fragment, bundle);

        }
    }
}

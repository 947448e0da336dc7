/*
 * Abstract binding base for a product card with name, price, badge, image, card and a button, plus
 * a bindable Product bound through setProduct.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torberia.ar.modules.base.model.Product;

public abstract class ProductItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView productName;

    @NonNull
    public final MaterialButton productButton;

    @NonNull
    public final TextView productPrice;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final MaterialCardView productCard;

    @NonNull
    public final TextView productBadge;

    @Bindable
    protected Product product;

    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView productName, MaterialButton productButton, ImageView productImageCart, TextView productPrice, ImageView productImage, MaterialCardView productCard, TextView productBadge, TextView productCart) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the eight view arguments, six are kept; productImageCart and productCart are accepted
        // but stored in no field, so callers can reach only the six public views.
        this.productName = productName;
        this.productButton = productButton;
        this.productPrice = productPrice;
        this.productImage = productImage;
        this.productCard = productCard;
        this.productBadge = productBadge;
    }

    public abstract void setProduct(@Nullable Product product);

}

/*
 * Binding holder for a product card layout with an image, an icon, name and price texts, an action
 * button and a MaterialCardView. It also holds a bindable Product and an ItemClickListener field
 * named viewModel. A subclass supplies the views, and no setters for the two bindable fields are
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import adapter.ItemClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torberia.ar.modules.base.model.Product;

public abstract class ProductCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView priceText;
    /**
     * Bindable product data, null until a subclass stores it.
     */
    @Bindable
    protected Product product;
    /**
     * Despite its name, this holds an ItemClickListener.
     */
    @Bindable
    protected ItemClickListener viewModel;

    /**
     * Of eight views, the action text and the price unit are dropped, while icon and card are
     * stored from iconImage and card1.
     */
    protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView action
            , MaterialButton actionButton
            , ImageView image
            , TextView nameText
            , ImageView iconImage
            , MaterialCardView card1
            , TextView priceText
            , TextView priceUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.image = image;
        this.nameText = nameText;
        this.icon = iconImage;
        this.card = card1;
        this.priceText = priceText;
    }

}

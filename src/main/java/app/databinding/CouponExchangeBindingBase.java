/*
 * Declares the views of an exchangeable coupon row and the bindable CouponExchange that a
 * generated subclass binds into them. setCouponExchange is left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.modules.base.model.CouponExchange;

/**
 * Binding of item_exchange_coupon, a coupon that gold buys: its kind, name, expiry, price or free
 * mark, shop and gold price, and the exchange button.
 */
public abstract class CouponExchangeBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView exchangePriceText;
    @NonNull
    public final TextView couponTypeText;
    @NonNull
    public final TextView expiryText;
    @NonNull
    public final MaterialButton container;
    @NonNull
    public final TextView typeTwoView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView typeOneView;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final TextView nameText;
    @Bindable
    protected CouponExchange couponExchange;

    /**
     * The views arrive in layout order and are renamed on the way. amount becomes priceText,
     * amount2 exchangePriceText, expiry expiryText and exchange the button container. free becomes
     * typeTwoView, label typeOneView, subtitle shopNameText and title nameText; bg2 is not stored.
     * A subclass must keep this order, because swapping two adjacent TextView parameters would
     * still compile but put text in the wrong place.
     */
    protected CouponExchangeBindingBase(Object bindingComponent, View root, int localFieldCount, TextView amount, TextView amount2,
                                        ShapeableImageView bg2, TextView couponType, TextView expiry, MaterialButton exchange, TextView free,
                                        ConstraintLayout rootLayout, TextView label, TextView subtitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = amount;
        this.exchangePriceText = amount2;
        this.couponTypeText = couponType;
        this.expiryText = expiry;
        this.container = exchange;
        this.typeTwoView = free;
        this.rootLayout = rootLayout;
        this.typeOneView = label;
        this.shopNameText = subtitle;
        this.nameText = title;
    }

    public abstract void setCouponExchange(@Nullable CouponExchange couponExchange);
}

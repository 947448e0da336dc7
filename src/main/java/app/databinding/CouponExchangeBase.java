/*
 * Declares the views of an exchange confirm dialog and the bindable CouponExchange that a
 * generated subclass binds into them. setCouponExchange is left to that subclass.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.modules.base.model.CouponExchange;

/**
 * Binding of fragment_dialog_exchange_confirm: the coupon about to be bought with gold, the
 * question, and the confirm and close buttons.
 */
public abstract class CouponExchangeBase extends ViewDataBinding {
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView couponTypeText;
    @NonNull
    public final TextView expiryDateText;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final TextView typeOneContainer;
    @NonNull
    public final TextView typeTwoContainer;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView messageText;
    @Bindable
    protected CouponExchange mCouponExchange;

    /**
     * Takes sixteen views in layout order but keeps only ten, under new names. amount becomes
     * priceText, close becomes closeButton, couponType becomes couponTypeText, date becomes
     * expiryDateText and exchange becomes confirmButton. free becomes typeOneContainer, label
     * typeTwoContainer, subtitle shopNameText, title nameText and titleH messageText. bg, bottom,
     * bottomBg, couponBg, line and subtitle2 are not stored, so a subclass that needs them must
     * keep its own references.
     */
    protected CouponExchangeBase(Object bindingComponent, View root, int localFieldCount, TextView amount, ShapeableImageView bg,
                                 View bottom, ShapeableImageView bottomBg, ImageView close, ShapeableImageView couponBg,
                                 TextView couponType, TextView date, MaterialButton exchange, TextView free, TextView label,
                                 TextView line, TextView subtitle, TextView subtitle2, TextView title, TextView titleH) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = amount;
        this.closeButton = close;
        this.couponTypeText = couponType;
        this.expiryDateText = date;
        this.confirmButton = exchange;
        this.typeOneContainer = free;
        this.typeTwoContainer = label;
        this.shopNameText = subtitle;
        this.nameText = title;
        this.messageText = titleH;
    }

    public abstract void setCouponExchange(@Nullable CouponExchange couponExchange);
}

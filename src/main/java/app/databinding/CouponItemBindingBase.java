/*
 * Declares the views of one coupon row and two bindable values, the coupon and a checked flag,
 * which a generated subclass binds through setCoupon and setChecked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.base.model.Coupon;

/**
 * Binding of one coupon row (item_coupon): the coupon, and whether the row is drawn in the
 * colours of a checkable (product) row.
 */
public abstract class CouponItemBindingBase extends ViewDataBinding {
    /** The amount off. */
    @NonNull
    public final TextView value;
    @NonNull
    public final RelativeLayout base;
    @NonNull
    public final ConstraintLayout couponLayout;
    /** The currency sign before the amount. */
    @NonNull
    public final TextView use;
    /** The time left. */
    @NonNull
    public final TextView expiry;
    @NonNull
    public final TextView conditionText;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView shareButton;
    /** The label before the time left. */
    @NonNull
    public final TextView rule;
    @NonNull
    public final MaterialButton useButton;
    /**
     * Stays null until setCoupon runs; the subclass stores the value it receives here.
     */
    @Bindable
    protected Coupon coupon;
    /**
     * Stays false until setChecked is called.
     */
    @Bindable
    protected boolean checked;

    /**
     * The parameters match the field order one to one. Most are TextViews, so the compiler cannot
     * catch two swapped arguments, and a swap would put text in the wrong view.
     */
    protected CouponItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView value,
                                    RelativeLayout base, ConstraintLayout couponLayout, TextView use, TextView expiry,
                                    TextView conditionText, TextView name, ImageView shareButton, TextView rule,
                                    MaterialButton useButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.value = value;
        this.base = base;
        this.couponLayout = couponLayout;
        this.use = use;
        this.expiry = expiry;
        this.conditionText = conditionText;
        this.name = name;
        this.shareButton = shareButton;
        this.rule = rule;
        this.useButton = useButton;
    }

    public abstract void setCoupon(@Nullable Coupon coupon);

    public abstract void setChecked(boolean checked);
}

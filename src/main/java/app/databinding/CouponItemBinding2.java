/*
 * Abstract binding for a coupon row. It exposes four text views as public fields and holds a
 * selection flag, a Coupon and an ItemClickListener as @Bindable state. It declares no setters, so
 * a subclass supplies any way of binding them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapter.ItemClickListener;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.Coupon;

public abstract class CouponItemBinding2 extends ViewDataBinding {

    @Bindable
    protected boolean mSelected;

    @Bindable
    protected Coupon mCoupon;

    @Bindable
    protected ItemClickListener mDetail;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView expiryText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView descText;

    /**
     * Seven views are passed in, and the four text views stored as fields are the ones callers can
     * reach.
     */
    protected CouponItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, RelativeLayout couponLayout, ConstraintLayout contentLayout,
        TextView expiryText, TextView extraText, TextView valueText, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.expiryText = expiryText;
        this.valueText = valueText;
        this.descText = descText;
    }
}

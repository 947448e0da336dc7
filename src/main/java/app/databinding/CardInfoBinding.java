/*
 * Abstract binding for a card layout: it exposes five views as final fields and keeps five
 * bindable values (a click listener and four strings) for a concrete subclass. That subclass
 * implements the four text setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import adapter.ItemClickListener;

public abstract class CardInfoBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    /**
     * Protected bindable state, written and read by the concrete subclass when it binds the card.
     */
    @Bindable
    protected ItemClickListener mListener;

    @Bindable
    protected String mTitle;

    @Bindable
    protected String mCoupon;

    @Bindable
    protected String mTotal;

    @Bindable
    protected String mPrice;

    /**
     * Some parameter names differ from the fields they fill: headLayout becomes contentLayout,
     * entityText becomes titleText and statusText becomes subtitleText. cardView and priceText
     * keep their names.
     */
    protected CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              MaterialCardView cardView, View dividerView, LinearLayout headLayout,
                              TextView entityText, TextView locationText, ConstraintLayout bottomLayout,
                              TextView statusText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = headLayout;
        this.titleText = entityText;
        this.subtitleText = statusText;
        this.priceText = priceText;
    }

    public abstract void setFirstText(@Nullable String firstText);

    public abstract void setSecondText(@Nullable String secondText);

    public abstract void setThirdText(@Nullable String thirdText);

    public abstract void setFourthText(@Nullable String fourthText);
}

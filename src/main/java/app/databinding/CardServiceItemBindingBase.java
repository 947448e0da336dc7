/*
 * Declares the views of a service card row and the bindable card that a generated subclass draws
 * into them. setService is left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.CardService;

/**
 * A service card row of the shop detail (item_shop_card). The card's name is bound; the adapter
 * fills subtitle and prices.
 */
public abstract class CardServiceItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView realPrice;
    @NonNull
    public final TextView originalPrice;
    @NonNull
    public final TextView minusPrice;
    @Bindable
    protected CardService mService;

    /**
     * The parameters come in the order minusPrice, originalPrice, realPrice, subtitle, which
     * differs from the field order. A subclass must pass the views in this order, or the fields
     * will hold the wrong text views.
     */
    protected CardServiceItemBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout cardLayout,
                                         TextView minusPrice, TextView originalPrice, TextView realPrice, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.cardLayout = cardLayout;
        this.minusPrice = minusPrice;
        this.originalPrice = originalPrice;
        this.realPrice = realPrice;
        this.subtitle = subtitle;
    }

    public abstract void setService(@Nullable CardService service);
}

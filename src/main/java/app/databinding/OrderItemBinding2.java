/*
 * Abstract holder for the views of a service order row. The constructor stores the ten views that
 * a generated subclass looks up, including two CardViews and two MaterialButtons, and that
 * subclass implements setOrder to bind an Order into them. The fields are public and final, so
 * callers can read the views directly but never replace them after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.base.model.Order;

/**
 * Views of one service order row (item_order): the card, the shop's icon and name, the state text,
 * the two action buttons, the booking and time lines and the amount.
 */
public abstract class OrderItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView priceText;
    @NonNull
    public final CardView orderCard;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final TextView bookInfoText;
    @NonNull
    public final TextView orderStateText;
    @NonNull
    public final CardView productCard;
    @NonNull
    public final MaterialButton orderStateButton;
    @NonNull
    public final TextView timeText;

    @Bindable
    protected Order order;

    /**
     * Parameters come in generated order, not screen order. Pairs of the same type, such as the
     * two CardViews or the two MaterialButtons, compile if swapped but then bind the wrong view.
     */
    protected OrderItemBinding2(Object bindingComponent, View root, int localFieldCount, TextView priceText,
                                CardView orderCard, ImageView icon, MaterialButton actionButton, TextView shopNameText,
                                TextView bookInfoText, TextView orderStateText, CardView productCard,
                                MaterialButton orderStateButton, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = priceText;
        this.orderCard = orderCard;
        this.icon = icon;
        this.actionButton = actionButton;
        this.shopNameText = shopNameText;
        this.bookInfoText = bookInfoText;
        this.orderStateText = orderStateText;
        this.productCard = productCard;
        this.orderStateButton = orderStateButton;
        this.timeText = timeText;
    }

    public abstract void setOrder(@Nullable Order order);
}

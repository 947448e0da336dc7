/*
 * Abstract base for a layout bound to a CardOrderViewModel. A subclass maps the inflated views,
 * passes them to this constructor in a fixed order, and implements setViewModel. The public final
 * fields give callers direct access to the text views and the confirm button.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.payment.viewmodel.CardOrderViewModel;

public abstract class ItemSummaryBinding extends ViewDataBinding {


    public abstract void setViewModel(@Nullable CardOrderViewModel viewModel);

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observables a subclass can
     * register. The views arrive already cast, and the subclass must pass them in this parameter
     * order.
     */
    protected ItemSummaryBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , com.google.android.material.button.MaterialButton confirmButton
        , android.widget.TextView statusText
        , android.widget.TextView detailText
        , android.widget.TextView subtitleText
        , TextView countLabel
        , android.widget.TextView countText
        , TextView noteLabel
        , TextView noteText
        , MaterialCardView summaryCard
        , android.widget.TextView codeText
        , TextView codeLabel
        , Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
            this.titleText = titleText;
            this.confirmButton = confirmButton;
            this.statusText = statusText;
            this.detailText = detailText;
            this.subtitleText = subtitleText;
            this.countText = countText;
            this.codeText = codeText;
    }

    /**
     * Protected, so a subclass's setViewModel can assign it and its bindings can read it.
     */
    @Bindable
    protected CardOrderViewModel mViewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView detailText;

}

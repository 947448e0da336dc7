/*
 * Holds the views of the refund page and the two bindable variables they are drawn from. The class
 * is abstract: setViewModel and setClickListener have no body here, so a subclass stores the
 * values and applies them to the views. Callers reach the views through the public final fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.torberia.ar.modules.view.NetworkStateLayout;

import app.order.viewmodel.OrderDetailViewModel;

/**
 * Views of the service refund page (fragment_order_refund): the order's service and shop, the
 * refund amount and account, the reason chips, the rules and the submit button; statusView shows
 * a failed detail request.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView bookTimeText;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final NetworkStateLayout statusView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView refundNoteText;
    @NonNull
    public final TextView refundText;
    @NonNull
    public final TextView serviceTipText;
    @NonNull
    public final TextView serviceNameText;
    @NonNull
    public final TextView serviceTimeText;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final TextView userNameText;

    /**
     * Protected so the implementing subclass can read it while binding; null until setViewModel is
     * called.
     */
    @Bindable
    protected OrderDetailViewModel mViewModel;
    /**
     * Null until setClickListener is called.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected OrderDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView accountText,
                                 TextView accountLabel, TextView amountText, TextView amountLabel, TextView bookTimeText,
                                 TextView couponText, TextView dateText, TextView discountText, ConstraintLayout itemTop,
                                 NetworkStateLayout statusView, ChipGroup reasonGroup, Button submitButton,
                                 TextView refundNoteText, TextView refundReasonLabel, TextView refundText,
                                 TextView serviceTipText, TextView serviceNameText, TextView serviceTimeText,
                                 TextView shopNameText, Toolbar toolbar, TextView userNameText) {
        super(bindingComponent, root, localFieldCount);
        this.accountText = accountText;
        this.amountText = amountText;
        this.bookTimeText = bookTimeText;
        this.couponText = couponText;
        this.dateText = dateText;
        this.discountText = discountText;
        this.statusView = statusView;
        this.submitButton = submitButton;
        this.refundNoteText = refundNoteText;
        this.refundText = refundText;
        this.serviceTipText = serviceTipText;
        this.serviceNameText = serviceNameText;
        this.serviceTimeText = serviceTimeText;
        this.shopNameText = shopNameText;
        this.userNameText = userNameText;
    }

    /**
     * No body here; the implementing subclass decides how a null view model is shown.
     */
    public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}

/*
 * Abstract binding for one withdrawal record that shows its amount, title and status text, with a
 * Withdraw model as the bindable variable that a concrete subclass stores through setWithdraw.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.Withdraw;

public abstract class WithdrawBinding extends ViewDataBinding {

    /**
     * Bindable withdrawal record; it stays null until setWithdraw is called.
     */
    @Bindable
    protected Withdraw withdraw;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView statusText;

    /**
     * The three text views arrive in the order amount, title, status and are stored in that order.
     */
    protected WithdrawBinding(Object obj, View view, int i, TextView textView, TextView textView2,
                              TextView textView3) {
        super(obj, view, i);
        this.amountText = textView;
        this.titleText = textView2;
        this.statusText = textView3;
    }

    /**
     * Implemented by the concrete subclass, which stores the record and fills the three text views
     * from it.
     */
    public abstract void setWithdraw(@Nullable Withdraw withdraw);
}

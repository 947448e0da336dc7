/*
 * Abstract binding base for a status screen with a title, a RecyclerView list and a submit Button,
 * plus a bindable BalanceViewModel set through setStatusViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import balance.BalanceViewModel;

public abstract class StatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final Button submitButton;

    @Bindable
    protected BalanceViewModel statusViewModel;

    protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ConstraintLayout statusLayout, RecyclerView itemList, TextView statusRefundTextView, Toolbar toolbar, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // Three of the six view arguments are kept; the status layout, refund text view and
        // toolbar are accepted but stored in no field.
        this.titleText = titleText;
        this.itemList = itemList;
        this.submitButton = submitButton;
    }

    public abstract void setStatusViewModel(@Nullable BalanceViewModel statusViewModel);

}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.cart.viewmodel.CartViewModel;

/**
 * Base for the coupon page layout. It holds the two bindable variables, and subclasses implement
 * their setters. Seven of the views are kept as fields; the scroll view and toolbar are passed in
 * but not stored.
 */
public abstract class CouponPageBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected CartViewModel pageInfo;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    /**
     * Every subclass's super call must pass the views in this parameter order.
     */
    protected CouponPageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView summaryView, TextView nameView, TextView phoneView, NestedScrollView scrollView, MaterialButton submitButton, RecyclerView itemsList, TextView titleView, Toolbar toolbar, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryView = summaryView;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.submitButton = submitButton;
        this.itemsList = itemsList;
        this.titleView = titleView;
        this.divider = divider;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setPageInfo(@Nullable CartViewModel PageInfo);
}

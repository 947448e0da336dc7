/*
 * Declares the views and two bindable variables of a page binding that an implementing subclass
 * fills in. The constructor stores the view references as public fields, and subclasses supply the
 * two setters for mClickListener and mPageInfo.
 */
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

public abstract class CouponPageBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected CartViewModel mPageInfo;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView checkAll;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView editModeText;
    @NonNull
    public final View toolbarLayout;
    /**
     * Parameter names differ from the field names they fill; for example checkAll receives
     * nameView and toolbarLayout receives divider, so go by the assignments below.
     */
    protected CouponPageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView summaryView, TextView nameView, TextView phoneView, NestedScrollView scrollView, MaterialButton submitButton, RecyclerView itemsList, TextView titleView, Toolbar toolbar, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryText = summaryView;
        this.checkAll = nameView;
        this.actionText = phoneView;
        this.submitButton = submitButton;
        this.recyclerView = itemsList;
        this.editModeText = titleView;
        this.toolbarLayout = divider;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setPageInfo(@Nullable CartViewModel PageInfo);
}

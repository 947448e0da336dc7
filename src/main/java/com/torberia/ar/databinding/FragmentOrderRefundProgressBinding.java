/*
 * Declares the view fields and view-model holder for the refund-progress layout, along with the
 * static ways to obtain a binding for it. Each inflate or bind call resolves
 * R.layout.fragment_order_refund_progress through ViewDataBinding and casts the result to this
 * type. The overloads without a component argument pass DataBindingUtil's default component. A
 * subclass supplies setViewModel, and the view fields are assigned once in the constructor and
 * never reassigned.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public abstract class FragmentOrderRefundProgressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView accountLabel;
    @NonNull
    public final android.widget.TextView amount;
    @NonNull
    public final android.widget.TextView amountLabel;
    @NonNull
    public final android.widget.TextView dateLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemBase;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.TextView label1;
    @NonNull
    public final android.widget.TextView label2;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Written by the subclass setter and read back by getViewModel; it stays null until a view
     * model is set.
     */
    @Bindable
    protected com.torberia.ar.modules.order.OrderRefundViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observables this binding can register, and
     * the implementation passes 1. The view arguments are stored exactly as given.
     */
    protected FragmentOrderRefundProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView accountLabel
        , android.widget.TextView amount
        , android.widget.TextView amountLabel
        , android.widget.TextView dateLabel
        , androidx.constraintlayout.widget.ConstraintLayout itemBase
        , android.widget.TextView label
        , android.widget.TextView label1
        , android.widget.TextView label2
        , android.widget.TextView title
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLabel = accountLabel;
        this.amount = amount;
        this.amountLabel = amountLabel;
        this.dateLabel = dateLabel;
        this.itemBase = itemBase;
        this.label = label;
        this.label1 = label1;
        this.label2 = label2;
        this.title = title;
        this.toolbar = toolbar;
    }
    /**
     * The implementation also registers the view model for change events, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.torberia.ar.modules.order.OrderRefundViewModel ViewModel);
    @Nullable
    public com.torberia.ar.modules.order.OrderRefundViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default component, then inflates with no parent.
     */
    @NonNull
    public static FragmentOrderRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderRefundProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<FragmentOrderRefundProgressBinding>inflateInternal(inflater, R.layout.fragment_order_refund_progress, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentOrderRefundProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderRefundProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new layout is added to root; with false, root is only passed
        // along to the inflation.
        return ViewDataBinding.<FragmentOrderRefundProgressBinding>inflateInternal(inflater, R.layout.fragment_order_refund_progress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderRefundProgressBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderRefundProgressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view was inflated from fragment_order_refund_progress.
        return (FragmentOrderRefundProgressBinding)bind(bindingComponent, view, R.layout.fragment_order_refund_progress);
    }
}

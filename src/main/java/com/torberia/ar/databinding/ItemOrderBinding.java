/*
 * Declares the binding for the order list item: it exposes ten views of the item_order layout and
 * holds the bindable Order and OnItemClickListener that subclasses write into those views. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind for
 * R.layout.item_order and casts the result; the versions without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.Order;

public abstract class ItemOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView amount;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialButton leftBtn;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView orderStateDesc;
    @NonNull
    public final CardView productIcon;
    @NonNull
    public final MaterialButton rightBtn;
    @NonNull
    public final TextView time;

    /**
     * Kept protected so the implementation's setters and click callback can read them directly;
     * getData and getOnClick return these same fields.
     */
    @Bindable
    protected Order mData;
    @Bindable
    protected OnItemClickListener mOnClick;

    /**
     * Each view is stored as given. Callers must keep this exact parameter order: several
     * parameters share a type, such as the five TextViews, so a swap would still compile.
     */
    protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amount, CardView card, ImageView icon, MaterialButton leftBtn, TextView name
        , TextView num, TextView orderStateDesc, CardView productIcon, MaterialButton rightBtn
        , TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.card = card;
        this.icon = icon;
        this.leftBtn = leftBtn;
        this.name = name;
        this.num = num;
        this.orderStateDesc = orderStateDesc;
        this.productIcon = productIcon;
        this.rightBtn = rightBtn;
        this.time = time;
    }

    /**
     * Implementations store the order and schedule a rebind rather than updating the views at
     * once.
     */
    public abstract void setData(@Nullable Order data);

    @Nullable
    public Order getData() {
        return mData;
    }

    public abstract void setOnClick(@Nullable OnItemClickListener onClick);

    @Nullable
    public OnItemClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses no parent and no attachment, so the returned root still has to be added to a
        // container.
        return (ItemOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order, null, false, bindingComponent);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an existing view from item_order; the result is cast to this type.
     */
    @NonNull
    public static ItemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemOrderBinding)bind(bindingComponent, view, R.layout.item_order);
    }
}

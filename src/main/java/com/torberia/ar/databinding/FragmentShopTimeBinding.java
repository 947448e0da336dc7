/*
 * Abstract binding for fragment_shop_time that exposes typed views for two tab areas, their
 * labels, the morning and night lists and the tab container. It also holds a bindable click
 * listener and a bindable ShopTimeViewModel. Each static factory inflates or binds that layout,
 * and the overloads without a component fall back to DataBindingUtil's default one. The setters
 * are left abstract for the implementation, and the getters return the stored values.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.shop.ShopTimeViewModel;

public abstract class FragmentShopTimeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout left;
    @NonNull
    public final TextView moonName;
    @NonNull
    public final RecyclerView recyclerViewMorning;
    @NonNull
    public final RecyclerView recyclerViewNight;
    @NonNull
    public final RelativeLayout right;
    @NonNull
    public final TextView sunName;
    @NonNull
    public final ConstraintLayout tab;

    /**
     * Stored by the subclass's setOnClick; getOnClick returns it as it was set, possibly null.
     */
    @Bindable
    protected View.OnClickListener mOnClick;
    @Bindable
    protected ShopTimeViewModel mViewModel;

    /**
     * Stores each view argument as given; _localFieldCount tells the base class how many fields
     * the subclass observes.
     */
    protected FragmentShopTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout left, TextView moonName, RecyclerView recyclerViewMorning, RecyclerView recyclerViewNight, RelativeLayout right, TextView sunName, ConstraintLayout tab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.left = left;
        this.moonName = moonName;
        this.recyclerViewMorning = recyclerViewMorning;
        this.recyclerViewNight = recyclerViewNight;
        this.right = right;
        this.sunName = sunName;
        this.tab = tab;
    }

    /**
     * The implementation decides whether setting this triggers a rebind.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setViewModel(@Nullable ShopTimeViewModel viewModel);

    @Nullable
    public ShopTimeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentShopTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_shop_time, with root and attachToRoot behaving as in
        // LayoutInflater.inflate.
        return ViewDataBinding.<FragmentShopTimeBinding>inflateInternal(inflater, R.layout.fragment_shop_time, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShopTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the caller adds the returned root view itself.
        return ViewDataBinding.<FragmentShopTimeBinding>inflateInternal(inflater, R.layout.fragment_shop_time, null, false, component);
    }

    @NonNull
    public static FragmentShopTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view of this layout and casts it.
        return (FragmentShopTimeBinding)bind(component, view, R.layout.fragment_shop_time);
    }
}

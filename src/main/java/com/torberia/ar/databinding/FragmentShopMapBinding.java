/*
 * Abstract binding for the shop map layout that holds typed references to its views and a bindable
 * ShopMapViewModel slot, which a subclass fills through setViewModel. Every static inflate and
 * bind factory resolves to the fragment_shop_map layout. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones. Callers use the
 * returned binding to reach the views directly and to hand it a view model.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.torberia.ar.R;
import com.torberia.ar.modules.shop.ShopMapViewModel;
import com.torberia.ar.modules.view.SearchView;

public abstract class FragmentShopMapBinding extends ViewDataBinding {
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final FrameLayout coverMap;
    @NonNull
    public final ImageView dropDown;
    /**
     * Typed as a plain View, so the layout may place any kind of view under this id.
     */
    @NonNull
    public final View followMap;
    @NonNull
    public final ImageView location;
    /**
     * A map view from the mapping SDK; its lifecycle calls are not made by this class.
     */
    @NonNull
    public final TextureMapView map;
    @NonNull
    public final LinearLayout nestedScrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final SearchView searchLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Written by the subclass's setViewModel; getViewModel returns it unchanged, null until one is
     * set.
     */
    @Bindable
    protected ShopMapViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers;
     * each view argument is stored as-is.
     */
    protected FragmentShopMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView centerIcon, FrameLayout coverMap, ImageView dropDown, View followMap, ImageView location, TextureMapView map, LinearLayout nestedScrollView, RecyclerView recyclerView, CoordinatorLayout root, SearchView searchLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerIcon = centerIcon;
        this.coverMap = coverMap;
        this.dropDown = dropDown;
        this.followMap = followMap;
        this.location = location;
        this.map = map;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.root = root;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
    }

    /**
     * Abstract so that the implementation can handle observer registration and dirty flags along
     * with storing the value.
     */
    public abstract void setViewModel(@Nullable ShopMapViewModel viewModel);

    @Nullable
    public ShopMapViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_shop_map and returns its binding; root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<FragmentShopMapBinding>inflateInternal(inflater, R.layout.fragment_shop_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentShopMapBinding>inflateInternal(inflater, R.layout.fragment_shop_map, null, false, component);
    }

    @NonNull
    public static FragmentShopMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the view against fragment_shop_map and casts it to this type.
        return (FragmentShopMapBinding)bind(component, view, R.layout.fragment_shop_map);
    }
}

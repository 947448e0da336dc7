/*
 * Holds typed references to the home layout's views: two BannerViewPager instances, a plain View
 * named line, a RecyclerView and a search EditText. It also offers inflate and bind entry points
 * for R.layout.fragment_home. It declares no bound variable or setter, so callers use it only to
 * reach these views. The shorter overloads add DataBindingUtil's default component and end in the
 * same inflateInternal or bind call as the deprecated ones.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final BannerViewPager infoView;
    @NonNull
    public final View line;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchBar;
    @NonNull
    public final BannerViewPager sliderView;

    /**
     * Each view field is assigned once from what the concrete subclass found, and _localFieldCount
     * passes straight to the base class.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BannerViewPager infoView, View line, RecyclerView recyclerView, EditText searchBar,
            BannerViewPager sliderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoView = infoView;
        this.line = line;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.sliderView = sliderView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With a parent and attachToRoot false, the root takes that parent's layout params but is
        // not added to it.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so no container layout params are applied to the root.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view that belongs to a fragment_home layout.
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }
}

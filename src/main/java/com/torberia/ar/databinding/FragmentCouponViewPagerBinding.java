/*
 * Data binding class for a layout with no variables. The constructor maps the layout's views into
 * a four-slot array, keeps slots 1 to 3 as toolbar, tabs and viewPager, and marks itself dirty.
 * executeBindings only clears that flag.
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The coupon pager (fragment_coupon_view_pager): a toolbar (slot 1), the tabs (2) and the pages
 * (3); nothing to bind.
 */
public class FragmentCouponViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Non-zero means a rebind is pending; the constructor's invalidateAll sets it to 1 right away.
     */
    private long mDirtyFlags = -1L;

    public FragmentCouponViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentCouponViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) bindings[1];
        tabs = (TabLayout) bindings[2];
        viewPager = (ViewPager2) bindings[3];
        // Every slot, slot 0 included, must hold a View, or the cast and setTag call throw.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards the flags between invalidateAll, hasPendingBindings and
            // executeBindings, which can run on different threads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

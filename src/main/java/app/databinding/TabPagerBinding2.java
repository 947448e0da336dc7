/*
 * Declares a tab layout and a view pager as bound views for a paged layout; the toolbar passed to
 * the constructor is not kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * There are no bindable variables, so subclasses have no setters to implement.
     */
    protected TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout2, Toolbar toolbar, ViewPager2 viewPager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }
}

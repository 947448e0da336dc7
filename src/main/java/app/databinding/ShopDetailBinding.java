/*
 * Abstract binding base for a shop page with a model, a click listener and several views.
 * mShopItem and mClickListener are @Bindable fields that subclasses set. Five views are kept as
 * public fields. The app bar, indicator, list and pager passed to the constructor are not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.shop.ShopMapViewModel;

public abstract class ShopDetailBinding extends ViewDataBinding {
    @Bindable
    protected ShopMapViewModel mShopItem;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Subclasses pass all nine views in this parameter order. Only coordinatorLayout, primaryText,
     * secondaryText, icon and toolbar are assigned.
     */
    protected ShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, com.zhpan.indicator.IndicatorView indicator, android.widget.TextView primaryText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView secondaryText, android.widget.ImageView icon, com.zhpan.bannerview.BannerViewPager viewPager, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.icon = icon;
        this.toolbar = toolbar;
    }
}

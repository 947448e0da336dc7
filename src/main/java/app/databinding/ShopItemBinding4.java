/*
 * Declares an abstract binding base that exposes seven views of a shop list layout as public final
 * fields, among them a RecyclerView and an empty-state text view. It also holds the bound
 * ShopTimeListViewModel for subclasses. Subclasses find the views, pass them to the constructor
 * and must implement setShopItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ShopItemBinding4 extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.RelativeLayout footerLayout;
    @NonNull
    public final android.widget.RelativeLayout actionLayout;
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView emptyView;
    @Bindable
	protected com.torberia.ar.modules.shop.ShopTimeListViewModel mShopItem;

    protected ShopItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout contentLayout
        , android.widget.TextView titleView
        , android.widget.RelativeLayout footerLayout
        , android.widget.RelativeLayout actionLayout
        , android.widget.TextView countView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView emptyView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // _localFieldCount tells the parent how many observable fields the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.countView = countView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
    /**
     * Each subclass decides how a new ShopTimeListViewModel is stored and when the views are
     * rebound.
     */
    public abstract void setShopItem(@Nullable com.torberia.ar.modules.shop.ShopTimeListViewModel ShopItem);
}

/*
 * Abstract holder for a screen's toolbar, RecyclerView and SmartRefreshLayout. The constructor
 * stores the three views that a generated subclass looks up. With no bindable variable, the
 * screen's code drives them directly through these public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of a toolbar over a pull-to-refresh list (fragment_coupon_share_group).
 */
public abstract class OrderListViewModelBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The views are kept exactly as the subclass passes them, and the field count goes unchanged
     * to ViewDataBinding.
     */
    protected OrderListViewModelBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
                                     SmartRefreshLayout refreshLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}

/*
 * Declares two bindable variables, which a subclass fills through its setters, and four view
 * fields that are fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.physicalorder.OrderPhysicalRefundDeliveryViewModel;

/**
 * Abstract binding base for a layout with an OrderPhysicalRefundDeliveryViewModel and a click listener. It keeps the
 * coordinator, list, submit button and toolbar views a subclass resolves from its layout.
 */
public abstract class CoordinatorListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected OrderPhysicalRefundDeliveryViewModel mViewModel;

    protected CoordinatorListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.button.MaterialButton submitButton
        , androidx.appcompat.widget.Toolbar toolbar) {
        // The local field count passed up sizes the base class's table of observable slots, which
        // updateRegistration fills by index.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Both setters take null, so the bound layout has to cope with a cleared listener or a cleared
     * view model.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable OrderPhysicalRefundDeliveryViewModel viewModel);
}

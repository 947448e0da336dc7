/*
 * Declares the order address row's views and its two bindable variables, address and handler, for
 * a subclass. The constructor stores the seven views in parameter order and forwards the
 * component, root and local field count. Only the address has an abstract setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.physicalorder.vo.OrderAddressVO;

import adapter.ItemClickListener;

/**
 * Base of the delivery address row (item_order_address): the chosen address (selectedView, with
 * name, phone and address texts) or, without one, the "add an address" view (emptyView).
 */
public abstract class BaseOrderAddressBinding extends ViewDataBinding {
    /**
     * selectedView and emptyView are the two alternatives the row shows, depending on whether an
     * address has been chosen.
     */
    @NonNull
    public final ConstraintLayout selectedView;
    @NonNull
    public final TextView address;
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;
    @NonNull
    public final ImageView markView;
    /**
     * Both variables are written by the subclass; mAddress may be null, as setAddress allows.
     */
    @Bindable
    protected OrderAddressVO mAddress;
    @Bindable
    protected ItemClickListener mHandler;

    /**
     * Views are stored in parameter order. The two ConstraintLayouts, two ImageViews and three
     * TextViews can each be swapped without a compile error, so the order must match the layout.
     */
    protected BaseOrderAddressBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout selectedView, TextView address, ConstraintLayout emptyView,
            ImageView iconView, TextView name, TextView phone, ImageView markView) {
        super(bindingComponent, root, localFieldCount);
        this.selectedView = selectedView;
        this.address = address;
        this.emptyView = emptyView;
        this.iconView = iconView;
        this.name = name;
        this.phone = phone;
        this.markView = markView;
    }

    public abstract void setAddress(@Nullable OrderAddressVO address);
}

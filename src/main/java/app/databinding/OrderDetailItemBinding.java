/*
 * Abstract holder for the views of a booked-service row. The constructor stores the seven views
 * that a generated subclass looks up, and that subclass implements setOrder to bind an
 * OrderService into them. The handler field holds an ItemClickListener, but this class has no
 * setter for it, so only subclasses assign it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.OrderService;

import adapter.ItemClickListener;

/**
 * Views of one booked service in the order detail (item_order_detail): service, price, duration,
 * customer, phone and the booked time.
 */
public abstract class OrderDetailItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView bookTimeText;
    /**
     * The only member typed as a plain View rather than a TextView.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView serviceNameText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView customerText;

    @Bindable
    protected OrderService order;
    @Bindable
    protected ItemClickListener handler;

    /**
     * The views arrive in generated order. Five TextViews sit next to each other, so swapping two
     * of them still compiles but binds the wrong view.
     */
    protected OrderDetailItemBinding(Object bindingComponent, View root, int localFieldCount, TextView priceText,
                                     TextView bookTimeText, View line, TextView phoneText, TextView serviceNameText,
                                     TextView durationText, TextView customerText) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = priceText;
        this.bookTimeText = bookTimeText;
        this.line = line;
        this.phoneText = phoneText;
        this.serviceNameText = serviceNameText;
        this.durationText = durationText;
        this.customerText = customerText;
    }

    public abstract void setOrder(@Nullable OrderService order);
}

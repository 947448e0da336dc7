/*
 * Abstract holder for a goods-order spec row. The constructor stores six views that a generated
 * subclass looks up. That subclass implements setListener and setSpec, which supply the
 * ItemClickListener and the OrderSpecVO kept in mListener and mSpec. Both fields are @Bindable, so
 * observers can be told when either changes.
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

import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;

import adapter.ItemClickListener;

/**
 * item_order_spec: one purchased spec of a goods order (thumbnail, goods and spec titles, price,
 * quantity); a click on the row goes to the listener with the spec.
 */
public abstract class OrderSpecBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView quantityView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView specView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected ItemClickListener mListener;
    @Bindable
    protected OrderSpecVO mSpec;

    /**
     * The views come in generated order. Four TextViews sit next to each other, so swapping two
     * still compiles but binds the wrong text.
     */
    protected OrderSpecBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView thumbImage, ConstraintLayout rootLayout, TextView quantityView, TextView priceView,
            TextView specView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbImage = thumbImage;
        this.rootLayout = rootLayout;
        this.quantityView = quantityView;
        this.priceView = priceView;
        this.specView = specView;
        this.titleView = titleView;
    }

    public abstract void setListener(@Nullable ItemClickListener listener);

    public abstract void setSpec(@Nullable OrderSpecVO spec);
}

/*
 * Abstract binding base for an order row: a status text, a layout and two MaterialButtons, plus
 * two bindable values, an OrderHandleVO to display and an ItemClickListener, each set through its
 * own abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.physicalorder.vo.OrderHandleVO;

import adapter.ItemClickListener;

public abstract class OrderHandleBinding extends ViewDataBinding {
    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final ConstraintLayout orderLayout;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @Bindable
    protected OrderHandleVO orderHandle;

    @Bindable
    protected ItemClickListener orderUser;

    protected OrderHandleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView orderStatus, ConstraintLayout orderLayout, MaterialButton primaryButton, MaterialButton secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderStatus = orderStatus;
        this.orderLayout = orderLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setOrderHandle(@Nullable OrderHandleVO orderHandle);

    public abstract void setOrderUser(@Nullable ItemClickListener orderUser);

}

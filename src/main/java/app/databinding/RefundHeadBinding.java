/*
 * Abstract binding for a refund header. It keeps a bindable RefundHeadVO and exposes titleText,
 * and a concrete subclass implements setHead.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.order.vo.RefundHeadVO;

public abstract class RefundHeadBinding extends ViewDataBinding {

    @Bindable
    protected RefundHeadVO head;

    @NonNull
    public final TextView titleText;

    /**
     * Of the six views passed in, only titleText is kept as a field.
     */
    protected RefundHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView productNameText, TextView titleText, TextView actionText, TextView contentText,
                                ConstraintLayout root, TextView productListText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setHead(@Nullable RefundHeadVO head);
}

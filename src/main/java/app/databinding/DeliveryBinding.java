/*
 * Abstract binding base for a delivery row bound to a DeliveryVO. A subclass resolves four text
 * views for status, express, contact and tracking and passes them in, and statusView is published
 * as a field. The DeliveryVO arrives through setDelivery, which the subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.physicalorder.vo.DeliveryVO;

public abstract class DeliveryBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected DeliveryVO mDelivery;

    protected DeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView statusView
        , android.widget.TextView expressView
        , android.widget.TextView contactView
        , android.widget.TextView trackView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
    }

    // views
    @NonNull
    public final android.widget.TextView statusView;

    public abstract void setDelivery(@Nullable DeliveryVO delivery);
}

/*
 * Abstract data-binding holder for one key/value row of an order, with a bindable OrderKeyValueVO
 * set through setKeyValue. The constructor keeps the root ConstraintLayout and three text views,
 * mapping them by position: the valueText parameter is stored as statusText and transportText as
 * valueText, so callers go by the field names, not the parameter names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.physicalorder.vo.OrderKeyValueVO;

public abstract class OrderKeyValueBinding extends ViewDataBinding {

    @Bindable
    protected OrderKeyValueVO mKeyValue;

    @NonNull
    public final TextView keyText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView valueText;

    protected OrderKeyValueBinding(Object _bindingComponent, View _root, int _localFieldCount,ConstraintLayout rootView,
                                TextView keyText, TextView valueText, TextView transportText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyText = keyText;
        this.rootView = rootView;
        this.statusText = valueText;
        this.valueText = transportText;

    }

    public abstract void setKeyValue(@Nullable OrderKeyValueVO List);
}

/*
 * Abstract data-binding base for a key/value row: two TextViews kept in public final fields and a
 * bindable OrderKeyValueVO in mOrderKeyValue. The abstract setOrderKeyValue accepts null and lets
 * callers supply the row's data without knowing the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.physicalorder.vo.OrderKeyValueVO;

public abstract class OrderKeyValueBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView keyText;
    @NonNull
    public final TextView valueText;
    @Bindable
    protected OrderKeyValueVO mOrderKeyValue;
    protected OrderKeyValueBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView keyText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyText = keyText;
        this.valueText = valueText;
    }
    public abstract void setOrderKeyValue(@Nullable OrderKeyValueVO OrderKeyValue);
}

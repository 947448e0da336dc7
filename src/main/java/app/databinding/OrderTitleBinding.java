/*
 * Abstract binding for a title and content text pair. It holds the two TextViews in public final
 * fields and keeps a bindable OrderTitleContentVO in orderTitle. setOrderTitle is left abstract
 * for a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.physicalorder.vo.OrderTitleContentVO;

public abstract class OrderTitleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView contentView;
    @Bindable
    protected OrderTitleContentVO orderTitle;

    protected OrderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentView = contentView;
    }
    public abstract void setOrderTitle(@Nullable OrderTitleContentVO OrderTitle);
}

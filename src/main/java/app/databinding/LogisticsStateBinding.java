/*
 * Abstract binding base for a row bound to a LogisticsState. A subclass resolves an icon, a
 * container and two text views and passes them in, and iconView, nameView and timeView become
 * public fields. The state arrives through setLogisticsState, which the subclass implements and
 * which accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.LogisticsState;

public abstract class LogisticsStateBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected LogisticsState mLogisticsState;

    protected LogisticsStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.RelativeLayout container
        , android.widget.TextView nameView
        , android.widget.TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.timeView = timeView;
    }

    // views
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView timeView;

    public abstract void setLogisticsState(@Nullable LogisticsState logisticsState);
}

/*
 * Abstract binding for an order header row. It exposes two text views and the root
 * ConstraintLayout, and declares setters by which a subclass receives an OrderHeaderVO and an
 * ItemClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import adapter.ItemClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.physicalorder.vo.OrderHeaderVO;

public abstract class OrderHeaderBinding extends ViewDataBinding {

    @Bindable
    protected ItemClickListener mDetail;

    @Bindable
    protected OrderHeaderVO mHeader;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * All three views passed in are stored as public fields for callers to reach directly.
     */
    protected OrderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView primaryText, TextView secondaryText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.rootLayout = rootLayout;
    }

    public abstract void setHeader(@Nullable OrderHeaderVO header);

    public abstract void setDetail(@Nullable ItemClickListener detail);
}

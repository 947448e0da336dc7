/*
 * Abstract binding base for an item made of an icon and a label, with no bindable variables; the
 * constructor publishes labelView so callers set its text directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShopItemBinding3 extends ViewDataBinding {

    protected ShopItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

    // views
    @NonNull
    public final android.widget.TextView labelView;
}

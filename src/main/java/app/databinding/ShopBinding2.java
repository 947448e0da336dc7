/*
 * Abstract binding base for a row showing a Shop. A subclass resolves an icon view, name and
 * address text views and a container and passes them in. nameView, container and addressView are
 * published, and the Shop arrives through setShop, which the subclass implements and which accepts
 * null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.Shop;

public abstract class ShopBinding2 extends ViewDataBinding {
    // variables
    @Bindable
    protected Shop mShop;

    protected ShopBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView nameView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView addressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.container = container;
        this.addressView = addressView;
    }

    // views
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView addressView;

    public abstract void setShop(@Nullable Shop shop);
}

/*
 * Abstract binding for a shop entry in a ConstraintLayout with name and address texts. The
 * bindable Shop is set by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.Shop;

public abstract class ShopBinding5 extends ViewDataBinding {

    @Bindable
    protected Shop shop;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView addressText;

    /**
     * headerText is stored as nameText and messageText as addressText. rootLayout keeps its name.
     */
    protected ShopBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView headerText, ConstraintLayout rootLayout, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = headerText;
        this.rootLayout = rootLayout;
        this.addressText = messageText;
    }

    public abstract void setShop(@Nullable Shop shop);
}

/*
 * Abstract data-binding holder for a product spec item, holding the ProductSpec to display and an
 * ItemClickListener. It keeps no view fields; both values are protected for a generated subclass
 * to use and reach it through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.ProductSpec;

import adapter.ItemClickListener;

public abstract class ProductSpecBinding2 extends ViewDataBinding {

    @Bindable
    protected ProductSpec spec;
    @Bindable
    protected ItemClickListener specSelection;

    protected ProductSpecBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSpec(@Nullable ProductSpec Spec);
    public abstract void setSelection(@Nullable ItemClickListener Selection);
}

/*
 * Abstract binding for a product spec row. It exposes name and price texts and an image, and keeps
 * one bindable ProductSpec for a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.ProductSpec;

public abstract class ProductSpecItemBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView priceText;

    @Bindable
    protected ProductSpec spec;

    /**
     * The leading checkText parameter is not stored. The other three views are kept under their
     * own names.
     */
    protected ProductSpecItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView checkText, TextView nameText, ImageView imageView, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.imageView = imageView;
        this.priceText = priceText;
    }
}

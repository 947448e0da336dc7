/*
 * Abstract data-binding holder whose constructor receives a chip, an arrow icon and a title text
 * but stores none of them in fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoViewBinding extends ViewDataBinding {

    protected TwoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                 View chip, View arrowIcon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

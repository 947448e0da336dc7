/*
 * Binding holder for a layout with an icon, a header text and a body text; it exposes none of them
 * as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , TextView textHeader
            , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

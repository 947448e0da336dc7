/*
 * Abstract binding for a layout of four images and four text views; it stores none of them and
 * declares no variables, so it only forwards its root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {

    protected ImageGridBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2,
                               ImageView imageView3, ImageView imageView4, TextView textView,
                               TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
    }
}

// Stand-in for the data binding adapters library (androidx.databinding:databinding-adapters),
// which is not served here: the ImageView member that generated binding classes call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** ImageView attributes set from bindings. */
public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}

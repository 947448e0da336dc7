// Stand-in for the data binding adapters library (androidx.databinding:databinding-adapters),
// which is not served here: the View member that generated binding classes call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** View attributes set from bindings. */
public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}

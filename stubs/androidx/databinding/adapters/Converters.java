// Stand-in for the data binding adapters library (androidx.databinding:databinding-adapters),
// which is not served here: the conversion that generated binding classes call.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

/** Conversions applied to bound values. */
public class Converters {

    /** A color int as a single-color ColorStateList. */
    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}

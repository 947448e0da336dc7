// Stand-in for the data binding adapters library (androidx.databinding:databinding-adapters),
// which is not served here: the CompoundButton member that generated binding classes call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** Checked state for checkable views. */
public class CompoundButtonBindingAdapter {

    /** Changes the checked state only when it differs, so listeners are not told of no change. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}

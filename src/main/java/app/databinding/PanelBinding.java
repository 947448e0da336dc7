/*
 * Abstract binding for a panel split into a top layout, a bottom layout and a content layout,
 * declaring no variables. Callers reach those three containers through its final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The first constraint layout becomes topLayout, the second bottomLayout and the linear layout
     * contentLayout; changing the argument order at the call site would swap the top and bottom
     * panels.
     */
    protected PanelBinding(Object obj, View view, int i, TextView textView, TextView textView2,
                           ImageView imageView, ConstraintLayout constraintLayout,
                           ConstraintLayout constraintLayout2, LinearLayout linearLayout,
                           TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.topLayout = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.contentLayout = linearLayout;
    }
}

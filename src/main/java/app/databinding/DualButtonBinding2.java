/*
 * Abstract binding for a screen with a positive and a negative button plus a bindable click
 * listener, which a concrete subclass stores through setClickListener and attaches to the buttons
 * when bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class DualButtonBinding2 extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button negativeButton;

    /**
     * The first Button argument becomes positiveButton and the second negativeButton; swapping
     * them at the call site would swap which action each button is wired to.
     */
    protected DualButtonBinding2(Object obj, View view, int i, ShapeableImageView shapeableImageView,
                                 View view2, TextView textView, ImageView imageView, Button button,
                                 Button button2, TextView textView2, Toolbar toolbar, View view3) {
        super(obj, view, i);
        this.positiveButton = button;
        this.negativeButton = button2;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
}

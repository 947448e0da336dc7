/*
 * Holds references to an action row's material button and its title, subtitle and value text
 * views, and declares a bindable click listener that a concrete subclass stores and applies when
 * its bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    /**
     * Bindable listener for the row; it stays null until a subclass's setClickListener stores one.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton button;

    /**
     * Passes the binding component, root view and observable local field count to ViewDataBinding,
     * then keeps the supplied views as final fields that stay fixed for the binding's lifetime.
     */
    protected ActionButtonsBinding(Object obj, View view, int i, MaterialButton materialButton,
                                   TextView textView, TextView textView2, TextView textView3,
                                   TextView textView4) {
        super(obj, view, i);
        this.button = materialButton;
        this.titleText = textView;
        this.subtitleText = textView3;
        this.valueText = textView4;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
}

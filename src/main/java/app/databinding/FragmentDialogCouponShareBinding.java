/*
 * Holds the views of the coupon share sheet for a subclass, which maps them from the layout and
 * implements setClickListener to store the listener and rebind. Apart from the listener no data
 * variable is declared, so the texts keep what the layout gives them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the coupon share sheet (fragment_dialog_coupon_share): its title and text, three
 * share choices and the button, which all report to one click listener.
 */
public abstract class FragmentDialogCouponShareBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    /**
     * The bindable listener that the subclass stores in setClickListener and the layout's click
     * bindings read.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected FragmentDialogCouponShareBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button,
                                               TextView textView3, TextView desc, TextView title, TextView textView1, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textView3 = textView3;
        this.desc = desc;
        this.title = title;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}

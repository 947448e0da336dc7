/*
 * Abstract binding for a payment screen that shows a title, a subtitle, two chips and a footer
 * text, with a PaymentViewModel as its single bindable variable. Concrete subclasses store the
 * model through setState and fill these views from it when bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.torberia.ar.modules.physicalorder.PaymentViewModel;

public abstract class ChipBinding2 extends ViewDataBinding {

    /**
     * Bindable payment model; it stays null until setState is called.
     */
    @Bindable
    protected PaymentViewModel state;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Chip firstChip;

    @NonNull
    public final Chip secondChip;

    @NonNull
    public final TextView footerText;

    /**
     * Arguments are stored by position, not by their order in the layout: the first text view
     * becomes subtitleText, the second titleText and the fifth footerText, while the first and
     * second chips become firstChip and secondChip.
     */
    protected ChipBinding2(Object obj, View view, int i, TextView textView, TextView textView2,
                           TextView textView3, ConstraintLayout constraintLayout,
                           ConstraintLayout constraintLayout2, Chip chip, Chip chip2,
                           TextView textView4, LinearLayout linearLayout, Toolbar toolbar,
                           TextView textView5) {
        super(obj, view, i);
        this.titleText = textView2;
        this.subtitleText = textView;
        this.firstChip = chip;
        this.secondChip = chip2;
        this.footerText = textView5;
    }

    public abstract void setState(@Nullable PaymentViewModel paymentViewModel);
}

/*
 * Binding holder for two value texts, each paired with a label; only the two values are exposed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments alternate value and label, and the two labels are dropped.
     */
    protected TwoTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , TextView titleLabel
            , TextView subtitleText
            , TextView subtitleLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}

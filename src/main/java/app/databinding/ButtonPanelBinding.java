/*
 * Abstract binding base that keeps a confirm button and two text views as public fields. The
 * container and message views passed to the constructor are not kept as fields, so subclasses can
 * reach them only through the layout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView titleText;

    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton confirmButton, LinearLayout container, TextView extraText, TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.extraText = extraText;
        this.titleText = titleText;
    }

}

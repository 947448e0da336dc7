/*
 * Abstract data-binding holder for a two-button layout, exposing confirm and cancel buttons and a
 * title text. The constructor also receives content and notice text views but does not keep them,
 * so this type gives no direct access to them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBinding extends ViewDataBinding {


    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final TextView titleText;

    protected DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
              MaterialButton confirmButton, TextView contentText,
              MaterialButton cancelButton, TextView titleText, TextView noticeText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
    }

}

/*
 * Binding holder for a layout with an icon, a button and a toolbar; a subclass passes the inflated
 * views in, and only the button is kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBinding3 extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    /**
     * The icon and toolbar arguments are not stored, so callers cannot reach them through this
     * type.
     */
    protected ButtonBarBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView icon
            , MaterialButton button
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

}

/*
 * Abstract binding base that keeps only the MaterialButton argument as a public field; the
 * progress image and toolbar passed to the constructor are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SingleButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView progressView, MaterialButton actionButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

}

/*
 * Abstract binding base exposing an action text, an action button, an avatar image and a name
 * text. The constructor takes them in the order text, image, button, name, which differs from the
 * field order, so subclasses must pass views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ItemActionBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;

    protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText, ImageView avatarImage, MaterialButton actionButton, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.nameText = nameText;
    }

}

/*
 * Abstract binding for a user row with an avatar, name, level, id and description texts, an arrow
 * image and a containing layout. Its single bindable variable, the User, is stored by a concrete
 * subclass through setUser and drawn into these views when bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.modules.base.model.User;

public abstract class UserBinding extends ViewDataBinding {

    /**
     * Bindable user model; it stays null until setUser is called.
     */
    @Bindable
    protected User user;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView descText;

    /**
     * Views are stored by position: the first text view is nameText, then levelText, idText and
     * descText, with the avatar, container and arrow taken from their typed arguments; callers
     * must keep this order.
     */
    protected UserBinding(Object obj, View view, int i, TextView textView,
                          ShapeableImageView shapeableImageView, TextView textView2, TextView textView3,
                          ConstraintLayout constraintLayout, ImageView imageView, TextView textView4) {
        super(obj, view, i);
        this.nameText = textView;
        this.avatarImage = shapeableImageView;
        this.levelText = textView2;
        this.idText = textView3;
        this.container = constraintLayout;
        this.arrowImage = imageView;
        this.descText = textView4;
    }

    public abstract void setUser(@Nullable User user);
}

/*
 * Abstract binding for a user profile card. It holds a User and a display name as @Bindable state
 * and exposes the avatar, name and badge views as public fields. It declares no setters, so a
 * subclass does any binding of the two values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.modules.base.model.User;

public abstract class UserProfileBinding2 extends ViewDataBinding {

    @Bindable
    protected User mUser;

    @Bindable
    protected String mDisplayName;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView badgeView;

    /**
     * Nine views arrive as parameters; only the avatar, name and badge views are stored as fields.
     */
    protected UserProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextView levelView, ShapeableImageView avatarView,
        TextView nameView, ImageView badgeView, ConstraintLayout infoLayout,
        TextView phoneView, TextView addressView, ShapeableImageView backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.badgeView = badgeView;
    }
}

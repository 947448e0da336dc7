/*
 * Abstract data-binding holder for a user info card, with a bindable User that reaches a subclass
 * through setUser. The constructor takes ten views and keeps nine as public final fields; the
 * divider is the one not kept. Parameter order differs from field order, so each argument is
 * assigned by name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.modules.base.model.User;

public abstract class UserInfoBinding extends ViewDataBinding {

    /**
     * Protected so the generated subclass can read it while binding.
     */
    @Bindable
    protected User mUser;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final SeekBar progressSeekBar;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments arrive in a fixed order that a generated subclass must match; several share the
     * TextView or ImageView type, so a swap would still compile.
     */
    protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
              TextView nameText, TextView titleText, ShapeableImageView avatarImage,
                              MaterialButton actionButton, ImageView arrowIcon, TextView phoneText,
                              TextView seekBarRemark, View divider, SeekBar progressSeekBar,
                              ImageView genderIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.arrowIcon = arrowIcon;
        this.nameText = nameText;
        this.genderIcon = genderIcon;
        this.phoneText = phoneText;
        this.progressSeekBar = progressSeekBar;
        // The seekBarRemark parameter is exposed under the name remarkText.
        this.remarkText = seekBarRemark;
        this.titleText = titleText;
    }

    public abstract void setUser(@Nullable User user);

}

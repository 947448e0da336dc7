/*
 * Abstract binding base for a user profile, holding six view fields and a @Bindable User that
 * subclasses set through setUser. The constructor's parameter names differ from the field names.
 * button1 becomes followButton, image1 becomes avatarImage, image2 becomes iconImage, profileSeek
 * becomes seekBar and profileStar becomes badgeImage. The center, profilePhone and space1
 * parameters are not kept.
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

public abstract class UserProfileBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton followButton;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView profileName;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ImageView badgeImage;
    @Bindable
    protected User mUser;

    protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button1, TextView center, ShapeableImageView image1, ImageView image2, TextView profileName, TextView profilePhone, View space1, SeekBar profileSeek, ImageView profileStar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = button1;
        this.avatarImage = image1;
        this.iconImage = image2;
        this.profileName = profileName;
        this.seekBar = profileSeek;
        this.badgeImage = profileStar;
    }

    public abstract void setUser(@Nullable User user);

}

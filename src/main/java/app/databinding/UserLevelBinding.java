/*
 * Shows a User's avatar, name and member id in a level header. setUser stores the user and sets
 * bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock,
 * then writes the avatar, the chip text and phoneText whenever either bit is set. Only slots 0 to
 * 3 carry data; the other views are handed to the base class unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.User;

import app.binding.BindingAdapters;

public class UserLevelBinding extends UserInfoBinding {



    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 4 to 11 of the twelve-slot array are views without binding expressions; slots 0 to
        // 3 are the container, phoneText, the avatar and the level chip.
        viewIds.put(R.id.next_level_achievement, 4);
        viewIds.put(R.id.desc, 5);
        viewIds.put(R.id.progressbar, 6);
        viewIds.put(R.id.progress_cover, 7);
        viewIds.put(R.id.gold, 8);
        viewIds.put(R.id.level_user_gain, 9);
        viewIds.put(R.id.level_user_rule, 10);
        viewIds.put(R.id.setting, 11);
    }

    // views
    @NonNull
    private final ConstraintLayout container;
    /**
     * Kept private, as container is; executeBindings writes the chip, while container only has its
     * tag cleared.
     */
    @NonNull
    private final Chip levelChip;

    private long dirtyFlags = -1;

    public UserLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }

    private UserLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5], (TextView) bindings[8], (ShapeableImageView) bindings[2]
                , (MaterialButton) bindings[9], (ImageView) bindings[10], (TextView) bindings[1]
                , (TextView) bindings[4], (View) bindings[7], (SeekBar) bindings[6]
                , (ImageView) bindings[11]
        );
        this.avatarImage.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.levelChip = (Chip) bindings[3];
        this.levelChip.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 29 is the only variable, and its value must be a User.
        if (29 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable User user) {
        // The user is stored before the flag is set, so the pending rebind reads this user.
        this.mUser = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        User user = this.mUser;
        int userMemberId = 0;
        String userImg = null;
        String levelIdText = null;
        String userName = null;

        // Mask 0x3 covers a new user or a full refresh. A null user leaves img and name null and
        // memberId 0, so the chip still shows label_level_id formatted with 0.
        if ((dirtyFlags & 0x3L) != 0) {





                if (user != null) {
                    // read user.img
                    userImg = user.getImg();
                    // read user.memberId
                    userMemberId = user.getMemberId();
                    // read user.name
                    userName = user.getName();
                }


                // read @string/label_level_id
                levelIdText = this.levelChip.getResources().getString(R.string.label_level_id, userMemberId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The default avatar drawable is passed for both drawable arguments, with true and 0.0
            // for the others; with a null user, img is null.
            BindingAdapters.bindImage(this.avatarImage, userImg, true, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic_default_avatar), (float) 0.0, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic_default_avatar));
            TextViewBindingAdapter.setText(this.levelChip, levelIdText);
            // phoneText receives the user's name, not a phone number.
            TextViewBindingAdapter.setText(this.phoneText, userName);
        }
    }
}

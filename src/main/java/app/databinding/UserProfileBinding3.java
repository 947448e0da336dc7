/*
 * Binds a user to a profile header: the avatar image, the user name, and a chip that shows the
 * member id formatted through a string resource. setUser or setVariable stores the user, sets a
 * dirty bit and requests a rebind. executeBindings takes a snapshot of the bits, clears them under
 * the lock, reads the user's fields and pushes them into the views. Five views are found by id and
 * placed in slots 4 to 8 of a nine-slot array, with the bound views in the lower slots.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.User;

import app.binding.BindingAdapters;

public class UserProfileBinding3 extends BaseUserProfileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Bit 1 marks a new user and bit 2 a full refresh from invalidateAll; executeBindings acts on
     * either through mask 3.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final Chip mboundView3;

    // View ids mapped to their index in the bindings array
    static {
        viewIdIndex.put(R.id.valid_gold, 4);
        viewIdIndex.put(R.id.team_number, 5);
        viewIdIndex.put(R.id.label_valid_gold, 6);
        viewIdIndex.put(R.id.label_team_number, 7);
        viewIdIndex.put(R.id.setting, 8);
    }

    public UserProfileBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdIndex));
    }

    private UserProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed to the base class as a ConstraintLayout. Slot 3, the member id chip, is
        // kept locally because none of the base constructor's arguments takes it.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[1], (ImageView) bindings[8], (TextView) bindings[5], (TextView) bindings[4]);
        this.avatar.setTag(null);
        this.info.setTag(null);
        this.mboundView3 = (Chip) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (29 != variableId) {
            return false;
        }
        setUser((User) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        User user = this.mUser;
        String userPicUrl = null;
        String memberIdStr = null;
        String userName = null;
        long dirtyFlags2 = dirtyFlags & 3;
        if (dirtyFlags2 != 0) {
            // With a null user the member id stays 0, so the chip still shows the formatted string
            // with 0, while the name and image URL are null.
            int memberId = 0;
            if (user != null) {
                userPicUrl = user.getImg();
                memberId = user.getMemberId();
                userName = user.getName();
            }
            // The chip's resources format label_level_id with the member id as its single
            // argument; for member id 42, the format receives Integer 42.
            memberIdStr = this.mboundView3.getResources().getString(R.string.label_level_id, new Object[]{Integer.valueOf(memberId)});
        }
        if (dirtyFlags2 != 0) {
            // The same default avatar drawable is loaded twice from the avatar's context and
            // passed in both drawable positions of bindImage.
            BindingAdapters.bindImage(this.avatar, userPicUrl, true, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.pic_default_avatar), 0.0f, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.pic_default_avatar));
            TextViewBindingAdapter.setText(this.mboundView3, memberIdStr);
            TextViewBindingAdapter.setText(this.name, userName);
        }
    }
}

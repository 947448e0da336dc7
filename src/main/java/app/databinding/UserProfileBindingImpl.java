/*
 * Binds a User into the level row's avatar image, name and phone. The button, description,
 * progress bar, cover and icons are left to the caller. setUser, or setVariable with id 29, stores
 * the user in mUser, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2.
 * executeBindings reads and clears the flags under the lock and, when either bit is set, rewrites
 * all three user views.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.User;

import app.binding.BindingAdapters;

/**
 * Binding of item_mine_level_11, the level 1 row once the spending target is reached: avatar,
 * name and phone of the user, a full progress bar and the apply button.
 */
public class UserProfileBindingImpl extends UserProfileBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 9 are found by id. Slots 1 to 3 are the bound views and slot 0 is the root.
        sViewsWithIds.put(R.id.level_user_rule, 4);
        sViewsWithIds.put(R.id.setting, 5);
        sViewsWithIds.put(R.id.apply, 6);
        sViewsWithIds.put(R.id.desc, 7);
        sViewsWithIds.put(R.id.progressbar, 8);
        sViewsWithIds.put(R.id.progress_cover, 9);
    }
    private long mDirtyFlags = -1L;

    public UserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, numbered 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not in slot order: slot 6 comes first
        // and slot 1 third. Each cast must match the view actually in that slot.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[6]
                , (TextView) bindings[7]
                , (ShapeableImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[9]
                , (SeekBar) bindings[8]
                , (ImageView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags on the bound views after mapBindings has used them.
        this.avatarImage.setTag(null);
        this.profileName.setTag(null);
        // The phone view from slot 3 also goes to the superclass, and is kept in this class's
        // field, which executeBindings writes.
        this.profilePhone = (TextView) bindings[3];
        this.profilePhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final TextView profilePhone;

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.data, the property id this setter reports for the user.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (29 == variableId) {
            setUser((User) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x2 makes the first pass bind even if setUser is never
            // called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits. For example, after only setUser the flags are 0x1, and 0x1 & 0x3
        // is 1, so all three views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            User user = mUser;
            // The same default avatar drawable is passed for both drawable arguments. With a null
            // user the image argument is null.
            BindingAdapters.bindImage(this.avatarImage, user != null ? user.getImg() : null, true,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic_default_avatar), 0.0f,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic_default_avatar));
            // A null user writes null to the name and phone texts.
            TextViewBindingAdapter.setText(this.profileName, user != null ? user.getName() : null);
            TextViewBindingAdapter.setText(this.profilePhone, user != null ? user.getPhone() : null);
        }
    }
}

/*
 * Binds a user card: the User's image and name go to an avatar view and a name view, and a
 * separate URL string goes to a badge image. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings copies and clears the bits under the lock and reloads only
 * the views whose input changed. Both images load through BindingAdapters.bindImage, with
 * different options for the avatar and the badge.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import app.binding.BindingAdapters;
import com.torberia.ar.modules.base.model.User;

public class UserCardBinding extends UserProfileBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(com.torberia.ar.R.id.content, 5);
        sViewsWithIds.put(R.id.top_image, 6);
        sViewsWithIds.put(R.id.desc, 7);
        sViewsWithIds.put(R.id.save, 8);
        sViewsWithIds.put(R.id.share, 9);
    }

    /**
     * Bits: 0x1 the URL from setAvatarUrl, 0x2 the user, 0x4 full rebind from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public UserCardBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @NonNull
    private final ScrollView scrollRoot;

    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setAvatarUrl(@Nullable java.lang.String url) {
        // Stores the URL in mDisplayName, which executeBindings sends to badgeView, not to
        // avatarView.
        this.mDisplayName = url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = mDisplayName;
        User user = this.mUser;

        java.lang.String usr2ImgUrl = null;
        java.lang.String usrName = null;
        // Mask 0x6 covers the user and a full rebind; with a null user, both the image URL and the
        // name stay null and are passed on as null.
        if((dirtyFlags & 0x6L) != 0) {
            if(user != null) {
                // read user.img
                usr2ImgUrl = user.getImg();
                // read user.name
                usrName = user.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The avatar load passes true, the pic_default_avatar drawable and 0.0F; the badge
            // load below passes false, no drawable and the dp3 dimension.
            BindingAdapters.bindImage(this.avatarView, usr2ImgUrl, true, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.pic_default_avatar), 0.0F, null);
            TextViewBindingAdapter.setText(this.nameView, usrName);
        }
        // For example, setAvatarUrl alone sets 0x1. 0x1 & 0x6 is zero while 0x1 & 0x5 is not, so
        // only the badge image reloads.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.bindImage(this.badgeView, url, false, null, this.badgeView.getResources().getDimension(R.dimen.dp3), null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks, so one pass refreshes all three bound views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 122 maps to the URL setter and 29 to the user setter. Other ids return false, and a
        // value of the wrong type throws ClassCastException.
        if (122 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes nine views: slots 1 to 3 are the bound views, slot 0 is the ScrollView
        // root kept here, and the rest come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            );
        this.avatarView.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.nameView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with 0x4.
        invalidateAll();
    }

}

/*
 * Binds a user summary card: the user's avatar, name, a member-id label and a level badge chosen
 * from the user's level. setUser stores the user, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and, if either
 * bit is set, re-reads every user field and rewrites all four views at once, since they all depend
 * on the same single variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class UserInfoBinding2 extends UserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 5 and 6 are found by id; slots 0 to 4, absent here, are the root container and the
        // four bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.business_card, 5);
        sViewsWithIds.put(R.id.invite, 6);
    }
    // bit flags of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    public UserInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root container is slot 0 and is passed to the base class like the bound views, so
        // its tag is cleared with theirs.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                );
        this.avatarImage.setTag(null);
        this.levelText.setTag(null);
        this.container.setTag(null);
        this.arrowImage.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass after construction fills every
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 29 goes to setUser; any other id returns false.
        if (29 == variableId) {
            setUser((com.torberia.ar.modules.base.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUser(@Nullable com.torberia.ar.modules.base.model.User User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        com.torberia.ar.modules.base.model.User User = user;
        boolean userLevel3User = false;
        java.lang.String userImg = null;
        int userLevel = 0;
        android.graphics.drawable.Drawable arrowImageDrawable = null;
        java.lang.String levelTextString = null;
        int userMemberId = 0;

        // Example: a null user gives a null name and image, level 0 and member id 0, so the label
        // is formatted with 0 and, since 0 is not 3, the v4 badge is used.
        if ((dirtyFlags & 0x3L) != 0) {
                // read user.name
                userName = ((User != null) ? User.getName() : null);
                // read user.img
                userImg = ((User != null) ? User.getImg() : null);
                // read user.level
                userLevel = ((User != null) ? User.getLevel() : 0);
                // read user.memberId
                userMemberId = ((User != null) ? User.getMemberId() : 0);
                // read (user.level == 3)
                userLevel3User = (userLevel) == (3);
                // read levelText.resources.getString(R.string.label_level_id, user.memberId)
                levelTextString = this.levelText.getResources().getString(R.string.label_level_id, userMemberId);
                // level 3 shows the v3 badge, any other level the v4 badge
                arrowImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.arrowImage.getContext(), userLevel3User ? R.drawable.v3 : R.drawable.v4);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(userLevel3User) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The default avatar drawable is looked up twice on each pass and passed in two
            // argument positions; bindImage is called even when userImg is null.
            app.binding.BindingAdapters.bindImage(this.avatarImage, userImg, true, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic_default_avatar), 0.0f, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic_default_avatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, levelTextString);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowImage, arrowImageDrawable);
            // descText shows the user name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, userName);
        }
    }
}

/*
 * Shows one level entry. setLevel stores a Level, sets bit 0x1 and schedules a rebind, and
 * executeBindings reads the level's image, expiry time and name into the avatar, the expiry text
 * and the level-name text. Bit 0x2 is the full-refresh bit set by invalidateAll. Both bits fall
 * under the single mask 0x3, so any change rewrites all three views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class LevelItemBinding extends LevelBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These id-only views have no expressions and sit in slots 4 to 8; the bound views occupy
        // slots 0 to 3.
        sViewsWithIds.put(R.id.content_bg, 4);
        sViewsWithIds.put(R.id.desc, 5);
        sViewsWithIds.put(R.id.point, 6);
        sViewsWithIds.put(R.id.level_desc, 7);
        sViewsWithIds.put(R.id.level, 8);
    }
    // views
    @NonNull
    private final TextView mLevelName;

    // flag mapping
    private long mDirtyFlags = -1L;

    public LevelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LevelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        // Slot 3 is not passed to the parent constructor, so this class holds the level-name view
        // in its own field and clears its tag here.
        this.mLevelName = (android.widget.TextView) bindings[3];
        this.mLevelName.setTag(null);

        setRootTag(root);
        // 0x2 matches mask 0x3, so the first pass writes all three views even before a level is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and leaves the binding unchanged.
        if (29 == variableId) {
            setLevel((com.torberia.ar.modules.base.model.Level) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLevel(@Nullable com.torberia.ar.modules.base.model.Level Level) {
        this.level = Level;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so a setLevel call made during this pass marks a bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String levelImgLevelGetImg = null;
        java.lang.String textViewResourcesGetStringLevelExpir = null;
        com.torberia.ar.modules.base.model.Level levelClass = level;
        java.lang.String levelExpireTime = null;
        java.lang.String levelName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null level the three reads stay null. The expiry format still runs with a
                // null argument, and the image binder receives a null image value.
                if (levelClass != null) {
                    // read level.img
                    levelImgLevelGetImg = levelClass.getImg();
                    // read level.expireTime
                    levelExpireTime = levelClass.getExpireTime();
                    // read level.name
                    levelName = levelClass.getName();
                }


                // read titleText.getResources().getString(R.string.level_expiry_date, level.expireTime)
                textViewResourcesGetStringLevelExpir = titleText.getResources().getString(R.string.level_expiry_date, levelExpireTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textViewResourcesGetStringLevelExpir);
            // The same default drawable is loaded twice from the avatar's context, one for each
            // drawable argument. The binder runs on every pass that matches the mask, not only
            // when the image value changes.
            app.binding.BindingAdapters.bindImage(this.avatarImage, levelImgLevelGetImg, true, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic_default_avatar), 0.0f, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic_default_avatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLevelName, levelName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): level
        flag 1 (0x2L): null
    flag mapping end*/
}

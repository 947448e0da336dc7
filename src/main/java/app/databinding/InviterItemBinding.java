/*
 * Binds one inviter row. setInviter stores a MyInviter, marks a dirty bit and asks for a rebind;
 * executeBindings later reads its image, name, id and create time to fill an avatar and three text
 * views. The dirty bits are shared under the instance lock: setInviter sets bit 1, invalidateAll
 * sets bit 2, and a pass binds when either is set. Views come from mapBindings: the four tagged
 * views fill slots 1 to 4 and the id-only views fill slots 5 to 8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.MyInviter;

import app.binding.BindingAdapters;

public class InviterItemBinding extends InviterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final TextView inviteLabel;
    private long dirtyFlags = -1;

    static {
        // The id-only views take slots 5 to 8, after the root at 0 and the four tagged views at 1
        // to 4, which gives the array size of 9.
        sViewsWithIds.put(R.id.top_level, 5);
        sViewsWithIds.put(com.torberia.ar.R.id.icon, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.level, 8);
    }

    public InviterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setInviter(@Nullable MyInviter inviter) {
        // The field is written before the bit is set, so the pass that sees the bit reads the new
        // inviter.
        this.mInviter = inviter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A setter that runs during
            // this pass therefore leaves its bit for the next pass, and the bit is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyInviter inviter = this.mInviter;
        java.lang.String levelinviteLabeld = null;
        java.lang.String inviteLabel1 = null;
        java.lang.String nameinviteLabelimgd = null;
        java.lang.String name = null;
        long createTime = 0;
        java.lang.String id = null;

        // Mask 3 covers bit 1 from setInviter and bit 2 from invalidateAll, so the first pass
        // after construction runs even before any inviter is set.
        if ((dirtyFlags & 3L) != 0) {

            // With a null inviter the strings are still formatted, using a null id and name and a
            // create time of 0.
            if (inviter != null) {
                // read inviter.img
                nameinviteLabelimgd = inviter.getImg();
                // read inviter.name
                name = inviter.getName();
                // read inviter.id
                id = inviter.getId();
                // read inviter.createTime
                createTime = inviter.getCreateTime();
            }


            // The id fills the label_level_id string shown in inviteCodeText. The create time is
            // boxed into a Long format argument for invite_label.
            java.lang.String val$ = id;
            // read inviteCodeText.getResources().getString(R.string.label_level_id, inviter.id)
            levelinviteLabeld = inviteCodeText.getResources().getString(R.string.label_level_id, val$);
            // read inviteLabel.getResources().getString(R.string.invite_label, inviter.name, inviter.createTime)
            inviteLabel1 = inviteLabel.getResources().getString(R.string.invite_label, name, createTime);
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {
            // The same default avatar drawable goes into both drawable slots of bindImage,
            // together with the true flag and the 0f value.
            BindingAdapters.bindImage(avatarImage, nameinviteLabelimgd, true, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic_default_avatar), 0f, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic_default_avatar));

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCodeText, levelinviteLabeld);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteLabel, inviteLabel1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 29 is the only variable this binding takes. Any other id returns false, so the caller
        // knows the value was not applied.
        if (29 == variableId) {
            setInviter((MyInviter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private InviterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent constructor's parameter order: icon 6, avatar 1, text 3, level
        // 8, name 7, text 2 and top level 5. Slot 4 is kept in this class as inviteLabel.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
        // Clearing the tags of the bound views removes the markers that mapBindings matched them
        // by.
        this.avatarImage.setTag(null);
        this.inviteCodeText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.inviteLabel = (android.widget.TextView) bindings[4];
        this.inviteLabel.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 with only bit 2, then schedules the first pass.
        invalidateAll();
    }
}

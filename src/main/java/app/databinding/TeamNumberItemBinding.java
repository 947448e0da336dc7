/*
 * Binds one team-member record to an item row with an avatar, a name, a level and an add-time
 * text. setTeamNumber stores the record and sets bit 0x1, and invalidateAll sets 0x2. When either
 * bit is set, executeBindings reads the record's fields once and writes all four views. The record
 * is not registered as an observable, so changes inside it appear only after setTeamNumber is
 * called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.binding.BindingAdapters;

public class TeamNumberItemBinding extends TeamMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null id map, all five views, including the root, are located through their binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TeamNumberItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TeamNumberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero observed-field count matches the absence of any updateRegistration call.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.teamAvatar.setTag(null);
        this.memberLevel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberName.setTag(null);
        this.addTime.setTag(null);
        setRootTag(root);
        // Sets only 0x2, so the row is written once even before a record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 29 takes the record. Any other id returns false.
        if (29 == variableId) {
            setTeamNumber((com.torberia.ar.modules.base.model.TeamNumber) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public void setTeamNumber(@Nullable com.torberia.ar.modules.base.model.TeamNumber TeamNumber) {
        this.teamNumber = TeamNumber;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so a record set during a pass triggers
            // another one.
            mDirtyFlags = 0;
        }
        java.lang.String teamNumberImg = null;
        java.lang.String teamNumberLevelName = null;
        com.torberia.ar.modules.base.model.TeamNumber teamNumber = this.teamNumber;
        java.lang.String stringValueOfTeamNumberCreateTime = null;
        long teamNumberCreateTime = 0;
        java.lang.String teamNumberName = null;

        // Mask 0x3 covers both the record bit and full invalidation, so every pass with work
        // recomputes all the values.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null record leaves every string null and createTime at 0, which clears the
                // texts and passes a null image to bindImage.
                if (teamNumber != null) {
                    // read teamNumber.img
                    teamNumberImg = teamNumber.getImg();
                    // read teamNumber.levelName
                    teamNumberLevelName = teamNumber.getLevelName();
                    // read teamNumber.name
                    teamNumberName = teamNumber.getName();
                    // read teamNumber.createTime
                    teamNumberCreateTime = teamNumber.getCreateTime();
                }

                // format the add-time text with teamNumber.createTime
                stringValueOfTeamNumberCreateTime = addTime.getResources().getString(R.string.add_time, teamNumberCreateTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same default-avatar drawable is fetched twice from the avatar's context and
            // passed in two argument positions.
            BindingAdapters.bindImage(this.teamAvatar, teamNumberImg, true, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.teamAvatar.getContext(), R.drawable.pic_default_avatar), 0f, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.teamAvatar.getContext(), R.drawable.pic_default_avatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberLevel, teamNumberLevelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberName, teamNumberName);
            // The add-time text is the add_time string resource formatted with createTime as a
            // long. With a null record it is formatted with 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addTime, stringValueOfTeamNumberCreateTime);
        }
    }
}

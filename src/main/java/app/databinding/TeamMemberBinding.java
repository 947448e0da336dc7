/*
 * Holds the four row views as public final fields, each assigned once in the constructor, and a
 * protected @Bindable TeamNumber that setTeamNumber implementations work with; null is allowed for
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.modules.base.model.TeamNumber;

/**
 * Base binding for a team member row with avatar, level, name and add-time views. The bound
 * TeamNumber is set through the abstract setTeamNumber.
 */
public abstract class TeamMemberBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView teamAvatar;

    @NonNull
    public final TextView memberLevel;

    @NonNull
    public final TextView memberName;

    @NonNull
    public final TextView addTime;

    @Bindable
    protected TeamNumber teamNumber;

    protected TeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView teamAvatar, TextView memberLevel, TextView memberName, TextView addTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.teamAvatar = teamAvatar;
        this.memberLevel = memberLevel;
        this.memberName = memberName;
        this.addTime = addTime;
    }

    public abstract void setTeamNumber(@Nullable TeamNumber teamNumber);

}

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
 * Base binding for a team member row with avatar, name, role and count views. The bound TeamNumber
 * is set through the abstract setTeamNumber.
 */
public abstract class TeamMemberBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView teamAvatar;

    @NonNull
    public final TextView teamName;

    @NonNull
    public final TextView teamRole;

    @NonNull
    public final TextView teamCount;

    @Bindable
    protected TeamNumber teamNumber;

    protected TeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView teamAvatar, TextView teamName, TextView teamRole, TextView teamCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.teamAvatar = teamAvatar;
        this.teamName = teamName;
        this.teamRole = teamRole;
        this.teamCount = teamCount;
    }

    public abstract void setTeamNumber(@Nullable TeamNumber teamNumber);

}

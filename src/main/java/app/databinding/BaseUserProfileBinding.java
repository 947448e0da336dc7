package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.modules.base.model.User;

/**
 * Binding of item_mine_level_2, the promoter's user row: avatar, name, member id, valid gold and
 * team size. The seven tappable views are also named in the order the row's adapter wires them:
 * avatar, setting, valid gold, team size, and the labels of both, then the whole row.
 */
public abstract class BaseUserProfileBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final ConstraintLayout info;
    @NonNull
    public final TextView name;
    @NonNull
    public final View firstRow;
    @NonNull
    public final View secondRow;
    @NonNull
    public final TextView validGoldText;
    @NonNull
    public final TextView teamNumberText;
    @NonNull
    public final View fifthRow;
    @NonNull
    public final View sixthRow;
    @NonNull
    public final View seventhRow;
    @Bindable
    protected User mUser;

    protected BaseUserProfileBinding(Object bindingComponent, View root, int localFieldCount,
                                     ShapeableImageView avatar, ConstraintLayout info, TextView labelTeamNumber,
                                     TextView labelValidGold, TextView name, ImageView setting, TextView teamNumber,
                                     TextView validGold) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.info = info;
        this.name = name;
        this.firstRow = avatar;
        this.secondRow = setting;
        this.validGoldText = validGold;
        this.teamNumberText = teamNumber;
        this.fifthRow = labelValidGold;
        this.sixthRow = labelTeamNumber;
        this.seventhRow = info;
    }

    public abstract void setUser(@Nullable User user);
}

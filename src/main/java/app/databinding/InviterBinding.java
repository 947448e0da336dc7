/*
 * Wraps an inviter card layout, exposing an avatar, invite-code and name texts and two
 * ConstraintLayout containers. It also holds a bindable MyInviter that a subclass renders into
 * those views.
 */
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
import com.torberia.ar.modules.base.model.MyInviter;

public abstract class InviterBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected MyInviter mInviter;

  /**
   * Each field takes the argument at its position in the call, not the one its name suggests.
   * Reordering the argument list changes which view each field refers to.
   */
  protected InviterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, ShapeableImageView avatarImage, TextView hintText,
      ConstraintLayout footerLayout, TextView labelText, TextView inviteCodeText,
      ConstraintLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.container = footerLayout;
    this.inviteCodeText = inviteCodeText;
    this.footerLayout = headerLayout;
    this.nameText = hintText;
  }

  public abstract void setInviter(@Nullable MyInviter inviter);
}

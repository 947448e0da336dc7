/*
 * Declares the typed view fields and the two bindable variables of a screen with a list, empty
 * text, title texts and back and ok buttons. A subclass supplies the setters and the binding logic
 * that reads the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.level.WalletViewModel;

public abstract class LevelBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView subtitleText;

  /**
   * Set through setClickListener and read by the subclass when it binds.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Holds the WalletViewModel passed to setLevel; the setter's annotation allows null.
   */
  @Bindable
  protected WalletViewModel level;

  /**
   * Views arrive by position from the subclass's super call. titleText and emptyText are adjacent
   * TextView parameters, so swapping them would still compile but would bind the wrong views.
   */
  protected LevelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MaterialButton backButton, ConstraintLayout root,
      MaterialButton okButton, TextView titleText, TextView emptyText, RecyclerView list,
      CoordinatorLayout coordinator, Toolbar toolbar, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backButton = backButton;
    this.okButton = okButton;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.list = list;
    this.coordinator = coordinator;
    this.subtitleText = subtitleText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * The annotation allows null.
   */
  public abstract void setLevel(@Nullable WalletViewModel vm);
}

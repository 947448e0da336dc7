/*
 * Declares the typed view fields and two bindable variables, a click listener and a
 * RefundApplyViewModel, for a screen with a search input, two lists, count and hint texts and a
 * submit button. The concrete subclass implements the setters that fill the variables and schedule
 * binding.
 */
package app.databinding;

import android.view.View;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torberia.ar.modules.physicalorder.RefundApplyViewModel;

public abstract class PhysicalOrderBinding2 extends ViewDataBinding {
  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintText;

  /**
   * Set through setClickListener and read by the subclass when it binds.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Holds the model given to setPhysicalOrder, so subclass binding code reads it from here.
   */
  @Bindable
  protected RefundApplyViewModel mPhysicalOrder;

  /**
   * Sixteen views arrive by position. remarkText, emptyText and countText are consecutive TextView
   * parameters, and divider and root are consecutive View parameters, so only the call site's
   * order decides which view each field receives.
   */
  protected PhysicalOrderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText searchInput, TextView addressText, CoordinatorLayout coordinator,
      RecyclerView list, ConstraintLayout container, TextView labelText, RecyclerView recycler,
      TextView remarkText, TextView emptyText, TextView countText, MaterialButton submitButton,
      TextInputLayout inputLayout, Toolbar toolbar, View divider, View root, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.coordinator = coordinator;
    this.list = list;
    this.container = container;
    this.recycler = recycler;
    this.emptyText = emptyText;
    this.countText = countText;
    this.submitButton = submitButton;
    this.divider = divider;
    this.hintText = hintText;
  }

  /**
   * The annotation allows null.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Null is accepted. The setter name and the field mPhysicalOrder refer to the same variable.
   */
  public abstract void setPhysicalOrder(@Nullable RefundApplyViewModel vm);
}

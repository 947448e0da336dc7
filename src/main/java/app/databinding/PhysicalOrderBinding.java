/*
 * Abstract binding for an order confirmation screen. It exposes a MaterialButton, RecyclerView and
 * Toolbar as public final fields. An OrderConfirmViewModel and a click handler are held in
 * protected bindable fields set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.physicalorder.OrderConfirmViewModel;

public abstract class PhysicalOrderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel is called; the setter accepts null, so any reader must handle
   * it.
   */
  @Bindable
  protected OrderConfirmViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mClickHandler;

  protected PhysicalOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView address, MaterialButton button,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable OrderConfirmViewModel viewModel);

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}

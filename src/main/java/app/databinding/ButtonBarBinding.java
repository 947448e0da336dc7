/*
 * Abstract base binding that exposes a back ImageView and confirm and cancel MaterialButtons as
 * public fields, plus a bindable click handler for subclasses to set. Subclasses pass every mapped
 * view to the constructor, which keeps only these three.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Left for subclasses to assign and apply; this class never reads it.
   */
  @Bindable
  protected View.OnClickListener clickHandler;

  @NonNull
  public final MaterialButton cancelButton;

  protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView _backButton, MaterialButton _confirmButton, RecyclerView _recyclerView,
      MaterialButton _cancelButton, TextView _spinner, ConstraintLayout _root2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = _backButton;
    this.confirmButton = _confirmButton;
    this.cancelButton = _cancelButton;
  }
}

/*
 * Abstract binding for a page with text inputs, a submit button and a RecyclerView. It keeps six
 * of its thirteen views as public fields and declares a bindable PublishViewModel slot. Subclasses
 * fill that slot through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.publish.PublishViewModel;

public abstract class SearchPageBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView imageNum;

  /**
   * The subclass assigns this slot in setViewModel, and its rebind reads the model from here.
   */
  @Bindable
  protected PublishViewModel mViewModel;

  /**
   * Thirteen views arrive, but only inputEdit, inputText, submitButton, recyclerView, toolbar and
   * imageNum are kept as fields.
   */
  protected SearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit, TextView view, TextInputEditText inputText, TextView view2,
      ConstraintLayout layoutName, ConstraintLayout layoutInput, ConstraintLayout layoutContent,
      Button submitButton, RecyclerView recyclerView, TextInputLayout inputLayout, Toolbar toolbar,
      TextView subtitleText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.inputText = inputText;
    this.submitButton = submitButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    // The imageNum field holds the view passed as emptyText.
    this.imageNum = emptyText;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PublishViewModel viewModel);
}

/*
 * Binds a layout whose ConstraintLayout root holds an image, a text and a MaterialButton, and
 * hands those three views to the IconButtonTextBinding parent. The constructor finds the views
 * through mapBindings, clears the root's tag and asks for a first rebind. No variables or
 * observables are tracked, so the dirty flag only records whether that pending pass has run:
 * invalidateAll sets it, executeBindings zeroes it and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.R;

public class AgreementBinding extends IconButtonTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // Slots 1 to 3 are filled by view id and slot 0 is the root, which is why mapBindings below
    // asks for 4 entries.
    VIEW_IDS.put(R.id.agree, 1);
    VIEW_IDS.put(R.id.tc, 2);
    VIEW_IDS.put(R.id.submit, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public AgreementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }
  private AgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is ever registered, so onFieldChange has no
    // case to handle.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (MaterialButton) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing, because this binding holds no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }

  }
}

/*
 * Binds a layout made of a container and one button with no variables. The constructor maps both
 * views and hands them to ButtonContainerBinding, and every rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public class SelfTestBinding extends ButtonContainerBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The button is found by id into slot 1; the container in slot 0 is the root, located through
    // its tag.
    sViewsWithIds.put(R.id.self_test, 1);
  }

  // status bit map
  private long dirtyFlags = -1L;

  public SelfTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SelfTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the views actually in each slot, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the tag that mapBindings used to find the container.
    this.container.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 so that one executeBindings pass runs, after which hasPendingBindings reports
    // false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts every id as set while storing nothing; there are no variable fields to update.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole bind.
        this.dirtyFlags = 0;
    }
  }
}

/*
 * Binds the item_view_template_margin_right row, which has no bound variables. The constructor
 * finds the root, name and value views once and marks a single full-refresh flag. executeBindings
 * just clears the pending flags and sets no view, so the text of name and value is set directly
 * through the public fields.
 */
package com.torberia.ar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public class ItemViewTemplateMarginRightBindingImpl extends ItemViewTemplateMarginRightBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The id table fills slots 1 and 2; slot 0 is the root, found without an id.
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.value, 2);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemViewTemplateMarginRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots cover the root, name and value.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemViewTemplateMarginRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Both views are cast to plain TextView, matching the field types in the parent class.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves one pending flag, so hasPendingBindings stays true until a rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this class defines.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed up is 0), so there is
    // never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags under the lock ends the pending state; there are no views
        // to update.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for a layout with no variables. The constructor maps three view slots, passes
 * the RecyclerView and Toolbar to BaseRecyclerBinding, keeps the root, and marks a rebind as
 * pending. executeBindings only clears the flag, so the views are exposed but never filled here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;

public class ToolbarRecyclerBinding extends BaseRecyclerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The toolbar and RecyclerView are found by id in slots 1 and 2; slot 0 is the root.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public ToolbarRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
  }
  private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no observable local fields; the RecyclerView comes first because that is the base
    // constructor's order.
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[2]
      , (Toolbar) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used, so any non-zero value means a rebind is pending.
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
    // No variables are declared here; any id reports as set and the value is discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}

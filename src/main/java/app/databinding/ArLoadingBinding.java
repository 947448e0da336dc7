/*
 * Concrete binding for a layout with no variables. The constructor maps the view tree into a
 * five-slot array, hands the root and four views to ArActivityBinding, and marks a rebind as
 * pending. Rebinding only clears the dirty flag, so this class never sets view content; it only
 * exposes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public class ArLoadingBinding extends ArActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  /**
   * Maps view ids to slots in the bindings array; slot 0 is the root, which mapBindings fills
   * without an id entry.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.loading_root, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.loading, 3);
    sViewsWithIds.put(R.id.text, 4);
  }

  /**
   * Starts with all bits set, so a rebind counts as pending until the constructor's invalidateAll
   * narrows it to one bit.
   */
  private long mDirtyFlags = -1L;

  public ArLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
  }
  private ArLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no observable local fields. Slot 2 (R.id.content) becomes the header argument and
    // slot 0, the root, becomes frameContainer.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[2]
      , (ProgressBar) bindings[3]
      , (RelativeLayout) bindings[1]
      , (FrameLayout) bindings[0]
      , (TextView) bindings[4]
      );
    // Clears the tag that mapBindings used to locate the root view.
    this.frameContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this class uses, so any non-zero value means a rebind is pending.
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

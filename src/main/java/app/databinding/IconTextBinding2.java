/*
 * Binds a ConstraintLayout root holding an icon ImageView and a TextView, and passes both to the
 * IconTextBinding parent. It declares no variables or observables, so binding only means clearing
 * a dirty flag. The constructor maps the views and calls invalidateAll, which sets the flag and
 * requests a rebind; executeBindings zeroes the flag, and hasPendingBindings reports whether it is
 * still set.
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
import com.torberia.ar.R;

public class IconTextBinding2 extends IconTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // icon and text fill slots 1 and 2,
    // with the root at 0.
    VIEW_IDS.put(R.id.icon, 1);
    VIEW_IDS.put(R.id.text, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public IconTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array must hold 3 slots, the root plus the two ids above; with a count of 2, index 2
    // would fall outside it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
  }
  private IconTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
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
    // Returns true for any id and ignores the value, since nothing here reads variables.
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

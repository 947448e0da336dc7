/*
 * Binds a RelativeLayout root holding a toolbar, a refresh layout and a RecyclerView, and hands
 * those three views to the RefreshListBinding2 parent. It declares no variables or observables.
 * The constructor maps the views, clears the root's tag and calls invalidateAll, which sets the
 * dirty flag and requests a rebind; executeBindings only zeroes the flag, and hasPendingBindings
 * reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torberia.ar.R;

public class ListRefreshBinding extends RefreshListBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // With the root at slot 0, these three ids fill slots 1 to 3, so mapBindings is asked for 4
    // entries.
    VIEW_IDS.put(R.id.toolbar, 1);
    VIEW_IDS.put(R.id.refreshLayout, 2);
    VIEW_IDS.put(R.id.recycler_view, 3);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public ListRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }
  private ListRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the order 3, 2, 1, as the casts show the parent expects RecyclerView,
    // SmartRefreshLayout and Toolbar in that order.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        , (Toolbar) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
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
    // Returns true for any id and stores nothing, since this binding keeps no variables.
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

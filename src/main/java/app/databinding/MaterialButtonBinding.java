/*
 * Binds a layout holding a MaterialButton and several TextViews to a single click-listener
 * variable. The constructor takes the mapped views, clears their tags and wraps four clickable
 * views in PositionClickListener objects with positions 1 to 4, which call back into onClick.
 * executeBindings attaches those wrappers only on a full invalidation, flag 0x2. setClickListener
 * just raises 0x1, since each wrapper reads the listener when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.ui.click.PositionClickListener;

public class MaterialButtonBinding extends FragmentDialogCouponShareBinding implements PositionClickListener.ViewClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final android.view.View.OnClickListener clickListener4;

  @Nullable
  private final android.view.View.OnClickListener clickListener2;

  @Nullable
  private final android.view.View.OnClickListener clickListener3;

  @Nullable
  private final android.view.View.OnClickListener clickListener1;

  private long pendingFlags = -1L;

  public MaterialButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public final void onClick(int position, android.view.View view) {
    android.view.View.OnClickListener listener;
    switch (position) {
      case 1: {
        listener = clickListener;
        if (listener != null) {
          listener.onClick(view);
        }
        break;
      }
      case 4: {
        listener = clickListener;
        if (listener != null) {
          listener.onClick(view);
        }
        break;
      }
      case 3: {
        listener = clickListener;
        if (listener != null) {
          listener.onClick(view);
        }
        break;
      }
      case 2: {
        listener = clickListener;
        if (listener != null) {
          listener.onClick(view);
        }
        break;
      }
    }
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long flags = 0;
    // Copying and clearing the flags in one locked step means a change made during this pass
    // raises a fresh bit for the next pass.
    synchronized(this) {
      flags = pendingFlags;
      pendingFlags = 0;
    }

    // Only the 0x2 bit from invalidateAll, first raised in the constructor, attaches the wrappers;
    // flags of just 0x1 from setClickListener skip this block.
    if ((flags & 0x2L) != 0) {
      this.button.setOnClickListener(clickListener4);
      this.textView3.setOnClickListener(clickListener3);
      this.textView1.setOnClickListener(clickListener1);
      this.textView2.setOnClickListener(clickListener2);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 61 is handled, and its value is cast to OnClickListener, so a value of another type
    // throws ClassCastException; every other id returns false.
    if (61 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private MaterialButtonBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // Tags are cleared once the views have been captured from the mapped array.
    this.button.setTag(null);
    this.textView3.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView1.setTag(null);
    this.textView2.setTag(null);
    setRootTag(root);
    // listeners
    clickListener4 = new PositionClickListener(this, 4);
    clickListener2 = new PositionClickListener(this, 2);
    clickListener3 = new PositionClickListener(this, 3);
    clickListener1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  static {
      // Runs once before any instance exists, registering the two id-only views at slots 5 and 6
      // of the seven-slot array that mapBindings fills.
      sViewsWithIds.put(R.id.title, 5);
      sViewsWithIds.put(com.torberia.ar.R.id.desc, 6);
  }
}

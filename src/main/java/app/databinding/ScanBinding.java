/*
 * Binds the scan-code layout from ScanCodeBinding and routes clicks on textTitle to a
 * View.OnClickListener set as a variable. The constructor maps seven view slots, builds a
 * PositionClickListener and requests a full rebind, after which executeBindings attaches that
 * listener to textTitle. setClickListener only stores the listener, and onClick reads it at click
 * time, so a later listener takes effect without being attached again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;
import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.ui.click.PositionClickListener;

/**
 * Clicks on textTitle arrive through onClick, with source id 1 from the
 * listener built in the constructor.
 */
public class ScanBinding extends ScanCodeBinding implements PositionClickListener.ViewClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  /**
   * Slots 2 to 6 are found by id; slot 1, textTitle, is reached through its binding tag, and slot
   * 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.surfaceView, 2);
    sViewsWithIds.put(R.id.viewfinderView, 3);
    sViewsWithIds.put(R.id.ivTorch, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(com.torberia.ar.R.id.image, 6);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback9;

  public ScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
  }
  private ScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no observable local fields, because the click listener is a plain variable that
    // nothing observes.
    super(bindingComponent, root, 0
      , (ImageView) bindings[6]
      , (ImageView) bindings[4]
      , (TextView) bindings[1]
      , (SurfaceView) bindings[2]
      , (Toolbar) bindings[5]
      , (ViewfinderView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    // Built once after the views are mapped, with this binding as the target.
    mCallback9 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit, and it is the only bit executeBindings acts on.
        mDirtyFlags = 0x2L;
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
    // Id 61 is routed to setClickListener; any other id returns false.
    if (61 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // executeBindings ignores bit 0x1, because textTitle already holds mCallback9, which
      // forwards to whatever mClickListener holds when the click happens.
      mDirtyFlags |= 0x1L;
    }
    // Notifies BR.onClick and requests a rebind on every call.
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * sourceId is not checked; if no listener has been set, the click is dropped.
   */
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // ClickListener
    android.view.View.OnClickListener ClickListener = mClickListener;
    // ClickListener != null
    boolean ClickListenerJavaLangObjectNull = false;



    ClickListenerJavaLangObjectNull = (ClickListener) != (null);
    if (ClickListenerJavaLangObjectNull) {




        // The clicked view is passed through, so the listener receives textTitle as the source.
        ClickListener.onClick(callbackArg_0);
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // the click callback is attached only on a full rebind
    if ((dirtyFlags & 0x2L) != 0) {
        this.textTitle.setOnClickListener(mCallback9);
    }
  }

}

/*
 * Binds one shop service row. It finds the views once, records what changed as bits in
 * mDirtyFlags, and on rebind copies the model's name into title and installs a single click
 * listener on the root. Setters store the value, OR in a bit under the object lock and request a
 * rebind. executeBindings later takes and clears all bits in one locked step and updates only the
 * views those bits cover. Root clicks return through _internalCallbackOnClick, which forwards the
 * view and the current data.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.generated.callback.OnClickListener;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.ShopService;

public class ItemShopServiceBindingImpl extends ItemShopServiceBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 to 7 of the bindings array are found through these ids; slot 0 (the root) and slot 1
    // (title) are not listed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.subtitle, 2);
    sViewsWithIds.put(R.id.discount_price, 3);
    sViewsWithIds.put(R.id.original_price, 4);
    sViewsWithIds.put(R.id.reduce_amount, 5);
    sViewsWithIds.put(R.id.book, 6);
    sViewsWithIds.put(R.id.book2, 7);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * One click callback reused across rebinds; its id 1 is passed back to _internalCallbackOnClick.
   */
  @NonNull
  private final View.OnClickListener mCallback13;

  public ItemShopServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots cover indices 0 to 7, the highest index put in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemShopServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: book is slot 6
    // while title is slot 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    mCallback13 = new OnClickListener(this, 1);
    // Must come after mCallback13 is created, because the first executeBindings attaches that
    // callback to the root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit; overwriting earlier bits loses nothing, since both the 0x4
        // and the 0x6 blocks run when it is set.
        mDirtyFlags = 0x4L;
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
    // 30: onClick, 13: data
    if (30 == variableId) {
      setOnClick((OnItemClickListener) variable);
    }
    else if (13 == variableId) {
      setData((ShopService) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClick(@Nullable OnItemClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.defaultFlag);
    // The rebind is scheduled rather than run here, so several setter calls in a row are applied
    // by one executeBindings.
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable ShopService Data) {
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.canClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing the flags in one locked step means bits set by a setter during the
        // view updates survive for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String dataName = null;
    OnItemClickListener onClick = mOnClick;
    ShopService data = mData;

    // Example: after setData alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the name is
    // read; 0x2 & 0x4 is 0, so the listener is not attached again. After setOnClick alone the
    // flags are 0x1 and neither block runs, because the listener is read at click time.
    if ((dirtyFlags & 0x6L) != 0) {
        if (data != null) {
            // read data.name
            dataName = data.getName();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setOnClickListener(mCallback13);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // With null data, dataName stays null and the title is set from null.
        TextViewBindingAdapter.setText(this.title, dataName);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The fields are read at click time, so the listener gets the current data even while a rebind
    // is pending. sourceId is not checked because this class creates only one callback.
    OnItemClickListener onClick = mOnClick;
    ShopService data = mData;
    boolean onClickJavaLangObjectNull = false;

    onClickJavaLangObjectNull = (onClick) != (null);
    if (onClickJavaLangObjectNull) {
        onClick.onItemClick(callbackArg_0, data);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClick
      flag 1 (0x2L): data
      flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds one selectable time slot card. Setters store the listener or the ShopTime, OR a bit into
 * mDirtyFlags under the lock and request a rebind. executeBindings takes and clears those bits
 * and, when data changed, pushes the formatted time, the enabled state (from canBuy) and the
 * selected state (from isChecked) onto the card and both text views. On a full refresh it also
 * attaches the click callback and the color selectors. Those selectors then restyle the views from
 * the enabled and selected states alone, without another rebind.
 */
package com.torberia.ar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.generated.callback.OnClickListener;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.ShopTime;

public class ItemShopTimeBindingImpl extends ItemShopTimeBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id table is needed, because all three slots (root, time and price) are found without one.
    sViewsWithIds = null;
  }
  @NonNull
  private final MaterialCardView mboundView0;
  @NonNull
  private final View.OnClickListener mCallback14;

  public ItemShopTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: 0 is the card, 1 is time and 2 is price.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemShopTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.price.setTag(null);
    this.time.setTag(null);
    setRootTag(root);
    mCallback14 = new OnClickListener(this, 1);
    // Runs after mCallback14 exists, because the first full refresh attaches that callback to the
    // card.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 requests everything; since 0x4 & 0x6 is nonzero, the data block runs as well.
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
      setData((ShopTime) variable);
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
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable ShopTime Data) {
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
        dirtyFlags = mDirtyFlags;
        // Taking and zeroing the flags in one locked step keeps bits set during the view updates
        // for the next pass.
        mDirtyFlags = 0;
    }
    java.lang.String timeText = null;
    OnItemClickListener onClick = mOnClick;
    long dataTimestampInt = 0;
    ShopTime data = mData;
    boolean dataIsChecked = false;
    boolean dataCanBuyInt1 = false;
    int dataCanBuyInt = 0;
    int dataIsCheckedMboundView0AndroidColorColor_F2F9FFMboundView0AndroidColorTransparent = 0;

    // With null data the defaults hold: timestamp 0, canBuy 0 and isChecked false, so the card
    // ends up disabled, unselected and with the transparent color.
    if ((dirtyFlags & 0x6L) != 0) {
        if (data != null) {
            // read data.timestamp
            dataTimestampInt = data.getTimestamp();
            // read data.canBuy
            dataCanBuyInt = data.getCanBuy();
            // read data.isChecked
            dataIsChecked = data.isChecked();
        }

        if((dirtyFlags & 0x6L) != 0) {
            if(dataIsChecked) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // Formatted outside the null check, so null data still yields shop_time formatted with 0.
        timeText = time.getResources().getString(R.string.shop_time, Long.valueOf(dataTimestampInt));

        // read data.canBuy == 1
        dataCanBuyInt1 = (dataCanBuyInt) == (1);

        // read data.isChecked ? @color/color_F2F9FF : @color/transparent
        if(dataIsChecked) {
            dataIsCheckedMboundView0AndroidColorColor_F2F9FFMboundView0AndroidColorTransparent = getColorFromResource(mboundView0, R.color.color_F2F9FF);
        } else {
            dataIsCheckedMboundView0AndroidColorColor_F2F9FFMboundView0AndroidColorTransparent = getColorFromResource(mboundView0, R.color.transparent);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The same enabled and selected pair goes to the card and to both texts, so their
        // selectors switch together.
        this.mboundView0.setEnabled(dataCanBuyInt1);
        this.mboundView0.setSelected(dataIsChecked);
        this.mboundView0.setCardBackgroundColor(dataIsCheckedMboundView0AndroidColorColor_F2F9FFMboundView0AndroidColorTransparent);
        this.price.setEnabled(dataCanBuyInt1);
        this.price.setSelected(dataIsChecked);
        this.time.setEnabled(dataCanBuyInt1);
        this.time.setSelected(dataIsChecked);
        TextViewBindingAdapter.setText(this.time, timeText);
    }
    // These do not depend on data, so they are set only on a full refresh; later rebinds from
    // setData alone (flags 0x2, and 0x2 & 0x4 = 0) leave them in place.
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setOnClickListener(mCallback14);
        this.mboundView0.setStrokeColor(AppCompatResources.getColorStateList(mboundView0.getContext(), R.color.shop_time_stroke_selector));
        this.price.setTextColor(AppCompatResources.getColorStateList(price.getContext(), R.color.shop_price_selector));
        this.time.setTextColor(AppCompatResources.getColorStateList(time.getContext(), R.color.shop_time_selector));
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Reads the fields at click time, so the listener sees the latest data even before a rebind;
    // sourceId is not checked because this class creates only one callback.
    OnItemClickListener onClick = mOnClick;
    ShopTime data = mData;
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
      flag 3 (0x8L): data.isChecked ? @color/color_F2F9FF : @color/transparent
      flag 4 (0x10L): data.isChecked ? @color/color_F2F9FF : @color/transparent
    flag mapping end*/
}

/*
 * Binds an Order and an OnItemClickListener to an order list row. executeBindings fills the shop
 * name, thumbnail, count line, time line and right button text from the order, and passes whether
 * state equals 2 to the left button's visibility adapter. The count and time texts each choose
 * between two formatted strings, and extra dirty bits added during the pass make sure only the
 * chosen string is formatted. Five tappable views share one handler through separate callback
 * objects whose source ids reach _internalCallbackOnClick. Setters and executeBindings coordinate
 * through dirty bits guarded by the instance lock.
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class ItemOrderBindingImpl extends ItemOrderBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These three views are located by id into slots 8 to 10; they are passed to the parent,
        // but no binding here writes to them.
        sViewsWithIds.put(R.id.order_state_desc, 8);
        sViewsWithIds.put(R.id.product_icon, 9);
        sViewsWithIds.put(R.id.amount, 10);
    }

    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mRightBtnClickListener;
    @Nullable
    private final android.view.View.OnClickListener mNameClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCardClickListener;
    @Nullable
    private final android.view.View.OnClickListener mLeftBtnClickListener;
    @Nullable
    private final android.view.View.OnClickListener mIconClickListener;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are needed because the highest index read is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the parent's parameter order, bindings[10] becomes amount, 0 the root card, 1
        // icon, 6 leftBtn, 2 name, 5 num, 8 orderStateDesc, 9 productIcon, 7 rightBtn and 4 time;
        // slot 3 stays local as the thumbnail view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        this.card.setTag(null);
        this.icon.setTag(null);
        this.leftBtn.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.num.setTag(null);
        this.rightBtn.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mRightBtnClickListener = new com.torberia.ar.generated.callback.OnClickListener(this, 5);
        mNameClickListener = new com.torberia.ar.generated.callback.OnClickListener(this, 3);
        mCardClickListener = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        mLeftBtnClickListener = new com.torberia.ar.generated.callback.OnClickListener(this, 4);
        mIconClickListener = new com.torberia.ar.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets only 0x4; because the data blocks test the 0x5 mask, a full invalidation also
     * recomputes every text from the current order.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 13 goes to setData and id 30 to setOnClick; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setData((com.torberia.ar.modules.base.model.Order) variable);
        } else if (30 == variableId) {
            setOnClick((com.torberia.ar.modules.base.adapter.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 marks the order as changed; together with 0x4 it forms the 0x5 mask that gates every
     * data-driven update.
     */
    public void setData(@Nullable com.torberia.ar.modules.base.model.Order Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.canClick);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies outside every mask tested in executeBindings, so a new listener changes no view
     * and is used only when a tap is handled.
     */
    public void setOnClick(@Nullable com.torberia.ar.modules.base.adapter.OnItemClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.defaultFlag);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberia.ar.modules.base.model.Order Data = mData;
        com.torberia.ar.modules.base.adapter.OnItemClickListener OnClick = mOnClick;
        java.lang.String dataShopName = null;
        int dataNum = 0;
        boolean dataNum1 = false;
        boolean dataPaySuccess = false;
        int dataState = 0;
        boolean dataStateTwo = false;
        java.lang.String dataThumb = null;
        java.lang.String dataOrderStateDesc2 = null;
        java.lang.String numUserNameText = null;
        java.lang.String numBookNumText = null;
        java.lang.String numText = null;
        java.lang.String timeCreateTime2Text = null;
        java.lang.String timeCreateTimeText = null;
        java.lang.String timeText = null;

        // With a null order every read keeps its default (num 0, paySuccess false, state 0), so
        // the count line uses order_book_num with 0 and the time line uses order_create_time with
        // 0.
        if ((dirtyFlags & 0x5L) != 0) {


                if (Data != null) {
                    // read data.shopName
                    dataShopName = Data.getShopName();
                    // read data.num
                    dataNum = Data.getNum();
                    // read data.paySuccess
                    dataPaySuccess = Data.getPaySuccess();
                    // read data.state
                    dataState = Data.getState();
                    // read data.thumb
                    dataThumb = Data.getThumb();
                    // read data.orderStateDesc2
                    dataOrderStateDesc2 = Data.getOrderStateDesc2();
                }


                // read data.num == 1
                dataNum1 = (dataNum) == (1);
                // read data.state == 2
                dataStateTwo = (dataState) == (2);
                // Bits 0x10 and 0x8 record which count string will be shown, and bits 0x40 and
                // 0x20 which time string, so the blocks below format only the one needed. These
                // bits are set on the local copy and never stored back.
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataNum1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataPaySuccess) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // When num is exactly 1, the count line is formatted from customerName instead of the
        // number.
        if ((dirtyFlags & 0x10L) != 0) {
                // read data.customerName
                java.lang.String dataCustomerName = Data != null ? Data.getCustomerName() : null;
                // read @string/order_detail_user_name
                numUserNameText = this.num.getResources().getString(R.string.order_detail_user_name, dataCustomerName);
        }
        // Paid orders show subscribeTime through order_create_time2.
        if ((dirtyFlags & 0x40L) != 0) {
                // read data.subscribeTime
                long dataSubscribeTime = Data != null ? Data.getSubscribeTime() : 0;
                // read @string/order_create_time2
                timeCreateTime2Text = this.time.getResources().getString(R.string.order_create_time2, dataSubscribeTime);
        }
        // Example: num 3 sets 0x8, so order_book_num is formatted with 3 and customerName is never
        // read.
        if ((dirtyFlags & 0x8L) != 0) {
                // read @string/order_book_num
                numBookNumText = this.num.getResources().getString(R.string.order_book_num, dataNum);
        }
        // Unpaid orders use createTime through order_create_time.
        if ((dirtyFlags & 0x20L) != 0) {
                // read data.createTime
                long dataCreateTime = Data != null ? Data.getCreateTime() : 0;
                // read @string/order_create_time
                timeCreateTimeText = this.time.getResources().getString(R.string.order_create_time, dataCreateTime);
        }
        // Picks the string formatted above; the other branch's variable stays null and is not
        // used.
        if ((dirtyFlags & 0x5L) != 0) {
                // read data.num == 1 ? @string/order_detail_user_name : @string/order_book_num
                numText = dataNum1 ? numUserNameText : numBookNumText;
                // read data.paySuccess ? @string/order_create_time2 : @string/order_create_time
                timeText = dataPaySuccess ? timeCreateTime2Text : timeCreateTimeText;
        }
        // Listeners are attached once per full invalidation, since they read the current order and
        // handler at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(mCardClickListener);
            this.icon.setOnClickListener(mIconClickListener);
            this.leftBtn.setOnClickListener(mLeftBtnClickListener);
            this.name.setOnClickListener(mNameClickListener);
            this.rightBtn.setOnClickListener(mRightBtnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // leftBtn receives state == 2; state 2 gives true and state 1 gives false.
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.leftBtn, dataStateTwo);
            // Loads the thumb URL into the slot-3 image, passing false and a null drawable as the
            // adapter's extra arguments.
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.bindSrcUrl(this.mboundView3, dataThumb, false, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num, numText);
            // rightBtn takes orderStateDesc2 as its label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightBtn, dataOrderStateDesc2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeText);
        }
    }

    /**
     * Every source id calls the same onItemClick with the tapped view and the current order, so
     * the listener tells the five targets apart by the view. A null listener drops the tap.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.torberia.ar.modules.base.model.Order Data = mData;
        // onClick
        com.torberia.ar.modules.base.adapter.OnItemClickListener OnClick = mOnClick;
        // onClick != null
        boolean OnClickJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // onClick != null
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {






                    OnClick.onItemClick(callbackArg_0, Data);
                }
                break;
            }
            case 2: {
                // onClick != null
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {




                    OnClick.onItemClick(callbackArg_0, Data);
                }
                break;
            }
            case 3: {
                // onClick != null
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {




                    OnClick.onItemClick(callbackArg_0, Data);
                }
                break;
            }
            case 4: {
                // onClick != null
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {




                    OnClick.onItemClick(callbackArg_0, Data);
                }
                break;
            }
            case 5: {
                // onClick != null
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {




                    OnClick.onItemClick(callbackArg_0, Data);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 data, 0x2 onClick, 0x4 initial bind, 0x8 num != 1, 0x10 num == 1,
    // 0x20 !paySuccess, 0x40 paySuccess
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills a booking row from a ShopBookUser and routes taps on the edit view to an
 * OnItemClickListener. setData and setOnClick store their variable, set dirty bit 0x1 or 0x2 and
 * request a rebind, and invalidateAll sets 0x4. executeBindings snapshots the flags, reads the
 * record when the data or invalidate bit is set, and derives coupon visibility and the formatted
 * service-time text before writing texts and visibilities. The click listener is attached only on
 * a full invalidate. Taps arrive through _internalCallbackOnClick, which reads mOnClick and mData
 * at tap time.
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.ShopBookUser;

public class ItemBookUserBindingImpl extends ItemBookUserBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids locate views that carry no binding expression so mapBindings still captures
        // them, at slots 8 to 12.
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.phone_label, 9);
        sViewsWithIds.put(R.id.name_label, 10);
        sViewsWithIds.put(R.id.remark_label, 11);
        sViewsWithIds.put(R.id.amount, 12);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    public ItemBookUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root card at 0, seven bound text views at 1 to 7, and the five
        // id-only views at 8 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemBookUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared only on views carrying binding expressions; the id-only views at 8 to
        // 12 are not touched.
        this.coupon.setTag(null);
        this.couponPrefix.setTag(null);
        this.edit.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.remark.setTag(null);
        this.serviceTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 goes to setData and id 30 to setOnClick; any other id returns false.
        if (13 == variableId) {
            setData((ShopBookUser) variable);
        }
        else if (30 == variableId) {
            setOnClick((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ShopBookUser Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.canClick);
        super.requestRebind();
    }
    public void setOnClick(@Nullable OnItemClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // executeBindings tests only masks 0x5, 0x10 and 0x4, so bit 0x2 alone updates no
            // view; a new listener still takes effect because the click callback reads mOnClick at
            // tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.defaultFlag);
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
            mDirtyFlags = 0;
        }
        String dataRemark = null;
        com.torberia.ar.modules.base.model.Coupon dataCoupon = null;
        long dataBookEndTime = 0;
        java.lang.String serviceTimeText = null;
        java.lang.String dataPhone = null;
        java.lang.String dataName = null;
        boolean dataCouponNotNull = false;
        boolean dataCouponChecked = false;
        boolean couponVisible = false;
        int dataServiceTime = 0;
        boolean dataShopTimeNotNull = false;
        com.torberia.ar.modules.base.model.ShopBookUser data = mData;
        long dataShopTimeTimestamp = 0;
        com.torberia.ar.modules.base.model.ShopTime dataShopTime = null;

        // Runs when data changed or everything was invalidated, since 0x1 & 0x5 and 0x4 & 0x5 are
        // both nonzero.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.coupon
                    dataCoupon = data.getCoupon();
                    // read data.serviceTime
                    dataServiceTime = data.getServiceTime();
                    // read data.remark
                    dataRemark = data.getRemark();
                    // read data.phone
                    dataPhone = data.getPhone();
                    // read data.shopTime
                    dataShopTime = data.getShopTime();
                    // read data.bookEndTime
                    dataBookEndTime = data.getBookEndTime();
                    // read data.name
                    dataName = data.getName();
                }


                // read data.coupon != null
                dataCouponNotNull = (dataCoupon) != (null);
                // read data.shopTime != null
                dataShopTimeNotNull = (dataShopTime) != (null);
            // Records in the local dirtyFlags which branch of the coupon ternary is live: 0x10
            // when a coupon exists, so its checked state is read below, otherwise 0x8. These bits
            // are never stored back into mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(dataCouponNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // With no shop time the timestamp stays 0, so the format string still receives
                // three values.
                if (dataShopTime != null) {
                    // read data.shopTime.timestamp
                    dataShopTimeTimestamp = dataShopTime.getTimestamp();
                }

            // read context.getString(com.torberia.ar.R.string.shop_user_book_time2, data.serviceTime, data.shopTime.timestamp, data.bookEndTime)
            serviceTimeText = serviceTime.getResources().getString(R.string.shop_user_book_time2, dataServiceTime, dataShopTimeTimestamp, dataBookEndTime);
        }
        // isChecked is called only when a coupon is present, so a null coupon never reaches it;
        // for example dirtyFlags 0x1 with a coupon becomes 0x11 and enters here.
        if ((dirtyFlags & 0x10L) != 0) {

                if (dataCoupon != null) {
                    // read data.coupon.checked
                    dataCouponChecked = dataCoupon.isChecked();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // read data.coupon != null ? data.coupon.checked : false
                couponVisible = dataCouponNotNull ? dataCouponChecked : false;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.coupon, couponVisible);
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.couponPrefix, couponVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, dataPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remark, dataRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTime, serviceTimeText);
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.serviceTime, dataShopTimeNotNull);
        }
        // The listener is attached only on a full invalidate (bit 0x4), which the constructor
        // triggers; setData and setOnClick never reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.edit.setOnClickListener(mCallback63);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // onClick
        com.torberia.ar.modules.base.adapter.OnItemClickListener onClick = mOnClick;
        // data
        com.torberia.ar.modules.base.model.ShopBookUser data = mData;



        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {




            onClick.onItemClick(callbackArg_0, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
        flag 3 (0x8L): data.coupon != null ? data.coupon.checked : false (coupon null)
        flag 4 (0x10L): data.coupon != null ? data.coupon.checked : false (coupon present)
    flag mapping end*/
}

/*
 * Binds a Coupon and an OnItemClickListener to a coupon row layout. setData and setOnClick store
 * the value, set a dirty bit and request a rebind; executeBindings later copies the coupon's name,
 * formatted expiry date and valid state onto the views. The dirty bits are shared state guarded by
 * synchronizing on the instance, and executeBindings takes and clears them in one step, so a
 * change made while it runs is picked up by the next pass. The button's tap goes through one
 * callback object into _internalCallbackOnClick, which passes the view and the current coupon to
 * the listener.
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class ItemCouponBindingImpl extends ItemCouponBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 7 to 9 are located by view id; mapBindings fills the remaining slots 0 to 6
        // without this table.
        sViewsWithIds.put(R.id.base, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.full, 9);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    // listeners
    private final android.view.View.OnClickListener mBtnClickListener;

    public ItemCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 passed to mapBindings must cover the highest slot read below, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameter order; a wrong
        // index would cast the wrong view and throw ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.amount.setTag(null);
        this.date.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mBtnClickListener = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        // invalidateAll must come last, after every view and the listener exist, because the bind
        // it schedules touches all of them.
        invalidateAll();
    }

    /**
     * Replaces every dirty bit with 0x4 alone. That bit sets the colors and the button listener,
     * and it also falls inside the 0x6 mask, so the data block runs too, with a null coupon if
     * none has been set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set, that is, between a setter or
     * invalidateAll and the next executeBindings.
     */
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
     * Lets generic code set variables by id: 30 goes to setOnClick and 13 to setData. Any other id
     * returns false and changes nothing, and a value of the wrong type throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            setOnClick((com.torberia.ar.modules.base.adapter.OnItemClickListener) variable);
        } else if (13 == variableId) {
            setData((com.torberia.ar.modules.base.model.Coupon) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is tested by no view update, so a new listener only matters when a tap reads
     * mOnClick.
     */
    public void setOnClick(@Nullable com.torberia.ar.modules.base.adapter.OnItemClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.defaultFlag);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside the 0x6 mask, so the rebind refreshes the texts and their enabled
     * state.
     */
    public void setData(@Nullable com.torberia.ar.modules.base.model.Coupon Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.canClick);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setter called during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberia.ar.modules.base.adapter.OnItemClickListener OnClick = mOnClick;
        com.torberia.ar.modules.base.model.Coupon Data = mData;
        java.lang.String mboundView1StringFormatData = null;
        long dataExpiredTimestamp = 0;
        java.lang.String dataName = null;
        boolean dataIsStatusEqualsCouponStatusValid1 = false;
        int dataStatus = 0;

        // With no coupon the defaults stay: timestamp 0 is still formatted into the date text, the
        // name is null, and status 0 disables every text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Data != null) {
                // read the objects
                dataExpiredTimestamp = Data.getExpiredTimestamp();
                dataStatus = Data.getStatus();
                dataName = Data.getName();
            }
            // read @string/coupon_expiry_date
            mboundView1StringFormatData = date.getResources().getString(R.string.coupon_expiry_date, dataExpiredTimestamp);

            // read data.status == 1
            dataIsStatusEqualsCouponStatusValid1 = dataStatus == 1;
        }
        // Only a status of exactly 1 enables the texts; status 2, for example, gives false and all
        // five texts are disabled.
        if ((dirtyFlags & 0x6L) != 0) {
            this.amount.setEnabled(dataIsStatusEqualsCouponStatusValid1);
            this.date.setEnabled(dataIsStatusEqualsCouponStatusValid1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, mboundView1StringFormatData);
            this.label.setEnabled(dataIsStatusEqualsCouponStatusValid1);
            this.mboundView3.setEnabled(dataIsStatusEqualsCouponStatusValid1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataName);
            this.title.setEnabled(dataIsStatusEqualsCouponStatusValid1);
        }
        // Only invalidateAll sets bit 0x4, so colors and the click listener are applied once per
        // full invalidation, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.amount.setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(amount.getContext(), R.color.coupon_text_color));
            this.date.setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(date.getContext(), R.color.coupon_text_color));
            this.label.setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(label.getContext(), R.color.coupon_text_color));
            this.mboundView3.setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(mboundView3.getContext(), R.color.coupon_text_color));
            this.mboundView6.setOnClickListener(mBtnClickListener);
            // title alone uses coupon_text_color2; the other four texts share coupon_text_color.
            this.title.setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(title.getContext(), R.color.coupon_text_color2));
        }
    }

    /**
     * The fields are copied to locals first, so the null check and the call use the same listener;
     * with no listener the tap is dropped. sourceId is not read because only the id-1 callback
     * exists here.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.torberia.ar.modules.base.model.Coupon Data = mData;
        // onClick
        com.torberia.ar.modules.base.adapter.OnItemClickListener OnClick = mOnClick;
        // OnClick != null
        boolean OnClickJavaLangObjectNull = false;



        OnClickJavaLangObjectNull = (OnClick) != (null);
        if (OnClickJavaLangObjectNull) {





            OnClick.onItemClick(callbackArg_0, Data);
        }
    }
    // dirty flags: 0x1 onClick, 0x2 data, 0x4 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

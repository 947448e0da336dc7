/*
 * Pushes a ShopIntroModel into the shop intro screen's views and forwards clicks on five of them
 * to one shared listener. setData and setOnClick record a dirty bit and schedule a rebind.
 * executeBindings later takes and clears those bits under the object lock. When the model bit or
 * the full-refresh bit is set, it reads the model's fields and formats counts, dates, phone and
 * hours through string resources and Html.fromHtml. Click listeners are attached only on a full
 * refresh, and each one looks up the current mOnClick at click time, so replacing the listener
 * needs no view update.
 */
package com.torberia.ar.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class FragmentShopIntroBindingImpl extends FragmentShopIntroBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id here get slots 18 to 28 of the 29-entry bindings array. Slot 0 is the
        // root FrameLayout, and slots 1 to 17 hold the views that carry bind expressions, which
        // mapBindings locates by their binding tags rather than through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.item_base, 19);
        sViewsWithIds.put(R.id.title, 20);
        sViewsWithIds.put(R.id.desc, 21);
        sViewsWithIds.put(R.id.shop_base, 22);
        sViewsWithIds.put(R.id.item_service, 23);
        sViewsWithIds.put(R.id.tag_title, 24);
        sViewsWithIds.put(R.id.chip_group, 25);
        sViewsWithIds.put(R.id.item_traffic, 26);
        sViewsWithIds.put(R.id.traffic_title, 27);
        sViewsWithIds.put(R.id.map, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These views have bind expressions but no public field, so they are reachable only through
     * these private references.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Each callback carries a source id from 1 to 5 that _internalCallbackOnClick switches on: 1
     * call, 2 leftImage, 3 rightImage, 4 mapView, 5 detail. The number in a field's name is not
     * its source id. All five are created once in the constructor and reused on every pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentShopIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentShopIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in constructor-argument order, not slot order, so each
        // index must match the slot that view occupies in the layout or in the table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.tencent.tencentmap.mapsdk.maps.TextureMapView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[27]
            );
        // Once a view's reference is held in a field, the tag used to find it is cleared.
        this.acceptNum.setTag(null);
        this.address.setTag(null);
        this.call.setTag(null);
        this.contact.setTag(null);
        this.date.setTag(null);
        this.detail.setTag(null);
        this.leftImage.setTag(null);
        this.mapView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rightImage.setTag(null);
        this.square.setTag(null);
        this.time.setTag(null);
        this.topImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.torberia.ar.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.torberia.ar.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.torberia.ar.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.torberia.ar.generated.callback.OnClickListener(this, 3);
        // Full invalidation sets flag 0x4, so the first binding pass fills every view and attaches
        // the five callbacks created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x4 alone already makes
                // executeBindings take both branches, since 0x4 & 0x5 and 0x4 & 0x4 are both
                // non-zero, so any earlier data or onClick bit adds nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts here, including the onClick bit 0x2, which neither branch of
            // executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 selects data and 30 selects onClick. The casts throw ClassCastException for a value
        // of another type, and any other id returns false without changing anything.
        if (13 == variableId) {
            setData((com.torberia.ar.modules.base.model.ShopIntroModel) variable);
        }
        else if (30 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torberia.ar.modules.base.model.ShopIntroModel Data) {
        // The field is written before the flag is set under the lock, so a pass that sees bit 0x1
        // reads the new model. Setting the same model again still marks it dirty and rebinds.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding, then schedules executeBindings.
        // Several calls before that pass merge into one update because the bits accumulate.
        notifyPropertyChanged(BR.canClick);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x2 is recorded, but executeBindings only tests masks 0x5 and 0x4, so no view is
            // touched. The new listener still takes effect because every callback reads mOnClick
            // when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.defaultFlag);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and schedules another pass, so its change is not lost.
            // Example: after setData, dirtyFlags here is 0x1 and mDirtyFlags becomes 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both properties are read once into locals, so the whole pass works from one model even
        // if setData runs meanwhile.
        com.torberia.ar.modules.base.model.ShopIntroModel data = mData;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String dataEnvironmentCover = null;
        android.text.Spanned dataJavaLangStringAcceptNumZzdUnitPerson = null;
        java.lang.String dataTraffic = null;
        java.lang.String dataServiceCover = null;
        java.lang.String dataAddress = null;
        java.lang.String dataName = null;
        long dataOpenTimestamp = 0;
        android.text.Spanned dataJavaLangStringOpenTimestampZzdUnitDate = null;
        java.lang.String dataThumb = null;
        java.lang.String dataBusinessStart = null;
        java.lang.String dataPhone = null;
        java.lang.String dataBusinessEnd = null;
        int dataAcceptNum = 0;
        android.text.Spanned dataJavaLangStringSquareMetreZzdUnitSquareMetre = null;
        int dataBedNum = 0;
        android.text.Spanned dataJavaLangStringContactZzdUnitTel = null;
        java.lang.String dataSaying = null;
        android.text.Spanned dataJavaLangStringBusinessStartZzdUnitBusinessEnd = null;
        int dataSquareMetre = 0;
        android.text.Spanned dataJavaLangStringBedNumZzdUnitPerson = null;

        // Mask 0x5 covers the data bit 0x1 and the full-refresh bit 0x4. After setData alone, 0x1
        // & 0x5 = 0x1, so this block runs; after setOnClick alone, 0x2 & 0x5 = 0, so it is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the strings stay null and the numbers stay 0, and the
                // formatted texts after this check are still built from those defaults. The views
                // therefore show empty text or zeros rather than the previous model's values. Each
                // count, the timestamp (passed as a long), the phone and the start/end hours are
                // substituted into their string resources using the view's own Resources, then
                // parsed into a Spanned with Html.fromHtml.
                if (data != null) {
                    // read data.environmentCover
                    dataEnvironmentCover = data.getEnvironmentCover();
                    // read data.phone
                    dataPhone = data.getPhone();
                    // read data.bedNum
                    dataBedNum = data.getBedNum();
                    // read data.businessEnd
                    dataBusinessEnd = data.getBusinessEnd();
                    // read data.acceptNum
                    dataAcceptNum = data.getAcceptNum();
                    // read data.openTimestamp
                    dataOpenTimestamp = data.getOpenTimestamp();
                    // read data.squareMetre
                    dataSquareMetre = data.getSquareMetre();
                    // read data.serviceCover
                    dataServiceCover = data.getServiceCover();
                    // read data.saying
                    dataSaying = data.getSaying();
                    // read data.businessStart
                    dataBusinessStart = data.getBusinessStart();
                    // read data.traffic
                    dataTraffic = data.getTraffic();
                    // read data.name
                    dataName = data.getName();
                    // read data.address
                    dataAddress = data.getAddress();
                    // read data.thumb
                    dataThumb = data.getThumb();
                }


                // read @string/shop_intro_phone
                dataJavaLangStringContactZzdUnitTel = Html.fromHtml(contact.getResources().getString(R.string.shop_intro_phone, dataPhone));
                // read @string/shop_intro_bed
                dataJavaLangStringBedNumZzdUnitPerson = Html.fromHtml(mboundView13.getResources().getString(R.string.shop_intro_bed, dataBedNum));
                // read @string/shop_intro_num
                dataJavaLangStringAcceptNumZzdUnitPerson = Html.fromHtml(acceptNum.getResources().getString(R.string.shop_intro_num, dataAcceptNum));
                // read @string/shop_intro_date
                dataJavaLangStringOpenTimestampZzdUnitDate = Html.fromHtml(date.getResources().getString(R.string.shop_intro_date, dataOpenTimestamp));
                // read @string/shop_intro_area
                dataJavaLangStringSquareMetreZzdUnitSquareMetre = Html.fromHtml(square.getResources().getString(R.string.shop_intro_area, dataSquareMetre));
                // read @string/shop_intro_time
                dataJavaLangStringBusinessStartZzdUnitBusinessEnd = Html.fromHtml(time.getResources().getString(R.string.shop_intro_time, dataBusinessStart, dataBusinessEnd));
        }
        // Uses the same mask as above, so these setters run exactly when the values were just
        // computed.
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one and skips
            // unchanged values, so rebinding an unchanged model avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptNum, dataJavaLangStringAcceptNumZzdUnitPerson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, dataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.call, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contact, dataJavaLangStringContactZzdUnitTel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataJavaLangStringOpenTimestampZzdUnitDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, dataJavaLangStringBedNumZzdUnitPerson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, dataTraffic);
            // bindSrcUrl receives the model's URL strings directly, and with a null model it is
            // passed null.
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.bindSrcUrl(this.mboundView4, dataEnvironmentCover, false, (android.graphics.drawable.Drawable) null);
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.bindSrcUrl(this.mboundView6, dataServiceCover, false, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataSaying);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.square, dataJavaLangStringSquareMetreZzdUnitSquareMetre);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, dataJavaLangStringBusinessStartZzdUnitBusinessEnd);
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.bindSrcUrl(this.topImage, dataThumb, false, (android.graphics.drawable.Drawable) null);
        }
        // Listeners are attached only on a full refresh (0x4), which the constructor's
        // invalidateAll sets. setData and setOnClick never set this bit, so the attachments made
        // on the first pass stay in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.call.setOnClickListener(mCallback8);
            this.detail.setOnClickListener(mCallback12);
            this.leftImage.setOnClickListener(mCallback9);
            this.mapView.setOnClickListener(mCallback11);
            this.rightImage.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five source ids run the same steps and forward to the one mOnClick, so the listener
        // must tell call, leftImage, rightImage, mapView and detail apart by the View it receives.
        // An id outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;


                // mOnClick is copied to a local before the null test, so a concurrent
                // setOnClick(null) cannot clear it between the check and the call. When no
                // listener is set, the click is dropped.
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;


                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;


                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;


                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;


                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * No observable fields are registered (the local field count passed to super is 0), so there
     * is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}

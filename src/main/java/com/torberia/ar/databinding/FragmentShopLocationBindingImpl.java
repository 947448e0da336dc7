/*
 * Binds a shop-location layout: a Shop value fills the name and address text views, and two
 * clickable views (location and navigation) send their clicks to one shared click listener. The
 * setters record which input changed as a bit in mDirtyFlags and ask for a rebind. executeBindings
 * later copies and clears those bits under the lock and applies only the view updates those bits
 * cover. The two click callbacks are created once in the constructor and attached on the first
 * binding pass. Each one forwards to whatever listener is held at the moment of the click.
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class FragmentShopLocationBindingImpl extends FragmentShopLocationBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills; the constructor reads
        // the map from slot 5, the toolbar from 6 and the bottom view from 7.
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.bottom_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    public FragmentShopLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into an 8-slot array, indices 0 to 7, which the
        // private constructor casts into typed fields; the count must cover the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentShopLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields: nothing here is watched for property
        // changes, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.tencent.tencentmap.mapsdk.maps.TextureMapView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the layout tags used to find these views during mapping, so the views are left
        // without them.
        this.location.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigation.setTag(null);
        this.shopAddr.setTag(null);
        this.shopName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.torberia.ar.generated.callback.OnClickListener(this, 2);
        // Sets the initial dirty state so the first pass attaches the click listeners and fills in
        // the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit marked null in the flag mapping, which gates the one-time
                // listener attachment; it also lies inside the 0x6 text mask, so after this call
                // 0x4 & 0x6 = 0x4 and name and address are refreshed too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 30 and 13 select onClick and data; any other id returns false, telling the caller
        // this binding has no such variable.
        if (30 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setData((com.torberia.ar.modules.base.model.Shop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The listener is read at click time in _internalCallbackOnClick, so replacing it takes
        // effect without reattaching the callbacks.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.defaultFlag);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside the 0x6 mask, so the next pass re-reads name and address; a null Shop
     * leaves both strings null, and setText receives null.
     */
    public void setData(@Nullable com.torberia.ar.modules.base.model.Shop Data) {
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
        // Copying and resetting under the lock means that setter calls made during the pass set
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataAddress = null;
        com.torberia.ar.modules.base.model.Shop data = mData;

        if ((dirtyFlags & 0x6L) != 0
                && data != null) {
            // read data.name
            dataName = data.getName();
            // read data.address
            dataAddress = data.getAddress();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.location.setOnClickListener(mCallback45);
            this.navigation.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddr, dataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, dataName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;

        // Both sources pass the clicked view to the same listener, so the listener must tell
        // location from navigation by that view argument; with no listener set the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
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

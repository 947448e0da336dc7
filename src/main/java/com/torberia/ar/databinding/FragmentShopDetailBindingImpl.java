/*
 * Fills the shop detail layout from a ShopDetailViewModel and sends clicks on four views to one
 * listener. Setters and view-model property changes set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads only the view-model properties whose
 * bits are set, and writes them into the matching views. The view model is watched through
 * observable slot 0, so its property changes reach onFieldChange. The click listener is never
 * copied into views; _internalCallbackOnClick reads it at click time, and every access to
 * mDirtyFlags is made under the binding's own lock.
 */
package com.torberia.ar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.bindingadapter.BindingAdapters;

public class FragmentShopDetailBindingImpl extends FragmentShopDetailBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Views listed here are held in the parent class fields but are never written by
        // executeBindings. Their slots, 12 to 19, follow the bound views in slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 12);
        sViewsWithIds.put(R.id.slider_view, 13);
        sViewsWithIds.put(R.id.base, 14);
        sViewsWithIds.put(R.id.chip_group, 15);
        sViewsWithIds.put(R.id.item2, 16);
        sViewsWithIds.put(R.id.location_bg, 17);
        sViewsWithIds.put(R.id.item3, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * mboundView1 shows the service time, mboundView9 the formatted service total and mboundView10
     * the formatted refund time.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Each callback carries a source id: mCallback18 is id 1 on customerService, mCallback19 is 2
     * on phone, mCallback20 is 3 on detail and mCallback21 is 4 on navigation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentShopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 20 covers slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, and it is used to observe the view model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.chip.ChipGroup) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (com.zhpan.bannerview.BannerViewPager) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // mapBindings found the bound views through their tags. Those tags are cleared here so the
        // views carry no leftover tag.
        this.customerService.setTag(null);
        this.detail.setTag(null);
        this.location.setTag(null);
        this.locationDesc.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.navigation.setTag(null);
        this.phone.setTag(null);
        this.shopName.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.torberia.ar.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.torberia.ar.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.torberia.ar.generated.callback.OnClickListener(this, 3);
        // The callbacks are created before invalidateAll because the first executeBindings, run
        // under flag 0x100, attaches them to the views.
        mCallback18 = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit. Every view-model mask in executeBindings includes
                // it, and only this bit attaches the click listeners. For example, after
                // invalidateAll, 0x100 & 0x105 is nonzero, so the service time is read even though
                // no property changed.
                mDirtyFlags = 0x100L;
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
        // variable ids: 30 is onClick, 72 is viewModel
        if (30 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (72 == variableId) {
            setViewModel((com.torberia.ar.modules.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, so changing the listener refreshes no
            // view. The new listener still takes effect because the callbacks read mOnClick at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.defaultFlag);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torberia.ar.modules.shop.ShopDetailViewModel ViewModel) {
        // Moves the property listener from the old view model to the new one, so later changes of
        // this model reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so a new view model refreshes all text, both
            // visibilities and the toolbar title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torberia.ar.modules.shop.ShopDetailViewModel) object, fieldId);
        }
        return false;
    }
    // each view model property id marks the dirty flag of the binding that reads it
    private boolean onChangeViewModel(com.torberia.ar.modules.shop.ShopDetailViewModel ViewModel, int fieldId) {
        // fieldId 0 stands for a change of the whole object, so it marks 0x1, the same bit as
        // setting a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            // Among the inner masks of executeBindings, each bit set below is tested by exactly
            // one: 0x4 by 0x105 (service time), 0x8 by 0x109 (shop name and address), 0x10 by
            // 0x111 (location description), 0x20 by 0x121 (service total), 0x40 by 0x141 (refund
            // time) and 0x80 by 0x181 (title).
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other property id leaves the flags unchanged and returns false, so that change is
        // ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives while
            // the views are being written sets fresh bits and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every property in this pass comes from the
        // same object even if setViewModel runs meanwhile.
        com.torberia.ar.modules.shop.ShopDetailViewModel viewModel = mViewModel;
        java.lang.String serviceTime = null;
        boolean serviceTimeNotNull = false;
        java.lang.String locationDesc = null;
        boolean locationDescNotNull = false;
        com.torberia.ar.modules.base.model.ShopDetail shop = null;
        java.lang.String shopGetAddress = null;
        java.lang.String shopGetName = null;
        java.lang.String viewModelGetTitle = null;
        int viewModelGetTotal = 0;
        java.lang.String serviceTotalText = null;
        int viewModelGetRefundTime = 0;
        java.lang.String refundTimeText = null;

        // 0x1fd is every bit except 0x2, so a pass caused only by a listener change reads no
        // properties.
        if ((dirtyFlags & 0x1fdL) != 0) {

            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceTime
                        serviceTime = viewModel.getServiceTime();
                    }

                    // This flag is computed even when viewModel is null; serviceTime then stays
                    // null and the flag is false.
                    serviceTimeNotNull = serviceTime != null;
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shop
                        shop = viewModel.getShop();
                    }

                    // shop is null when viewModel is null or when getShop returns null. Either
                    // case leaves the name and address null.
                    if (shop != null) {
                        // read shop.address
                        shopGetAddress = shop.getAddress();
                        // read shop.name
                        shopGetName = shop.getName();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelGetTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.total
                        viewModelGetTotal = viewModel.getTotal();
                    }

                    // The text is formatted even without a view model, using a total of 0. For
                    // example, viewModel null under 0x121 gives service_total formatted with 0.
                    serviceTotalText = mboundView9.getResources().getString(R.string.service_total, viewModelGetTotal);
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationDesc
                        locationDesc = viewModel.getLocationDesc();
                    }

                    locationDescNotNull = locationDesc != null;
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundTime
                        viewModelGetRefundTime = viewModel.getRefundTime();
                    }

                    // In the same way, the refund time defaults to 0 and is still formatted into
                    // service_refund_time.
                    refundTimeText = mboundView10.getResources().getString(R.string.service_refund_time, viewModelGetRefundTime);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Only a pass with 0x100 attaches the listeners. Because they read mOnClick at click
            // time, they never need to be attached again.
            this.customerService.setOnClickListener(mCallback18);
            this.detail.setOnClickListener(mCallback20);
            this.navigation.setOnClickListener(mCallback21);
            this.phone.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, shopGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, shopGetName);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationDesc, locationDesc);
            // The visibility input depends only on whether locationDesc is non-null; its content
            // is not checked.
            BindingAdapters.goneUnless(this.locationDesc, locationDescNotNull);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, serviceTime);
            BindingAdapters.goneUnless(this.mboundView1, serviceTimeNotNull);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, refundTimeText);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, serviceTotalText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The title is null when viewModel is null.
            this.toolbar.setTitle(viewModelGetTitle);
        }
    }

    // all four click sources forward to the same onClick listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids outside 1 to 4 are ignored. The only ids in use come from the four callbacks made in
        // the constructor.
        if (sourceId < 1 || sourceId > 4) {
            return;
        }
        // The listener is read into a local once, so the null check and the call use the same
        // listener even if setOnClick runs between them.
        android.view.View.OnClickListener onClick = mOnClick;
        if (onClick != null) {
            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

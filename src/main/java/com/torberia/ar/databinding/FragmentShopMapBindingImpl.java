/*
 * Keeps the shop map layout in step with a ShopMapViewModel by passing its locationEnable value to
 * goneUnless for the center icon and to setEnabled on the location view. setViewModel registers
 * the model as observed field 0, so its change notifications come back through onFieldChange and
 * set dirty bits. executeBindings then re-reads locationEnable and applies it to both views. The
 * other views with ids carry no expressions and are only mapped into fields.
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class FragmentShopMapBindingImpl extends FragmentShopMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids without binding expressions take slots 3 to 10; the constructor reads each view back
        // from the same slot.
        sViewsWithIds.put(R.id.map, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.follow_map, 5);
        sViewsWithIds.put(R.id.cover_map, 6);
        sViewsWithIds.put(R.id.nested_scroll_view, 7);
        sViewsWithIds.put(R.id.drop_down, 8);
        sViewsWithIds.put(R.id.search_layout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }

    public FragmentShopMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentShopMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, observed at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.tencent.tencentmap.mapsdk.maps.TextureMapView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.torberia.ar.modules.view.SearchView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.centerIcon.setTag(null);
        this.location.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x7 mask, so the first pass applies locationEnable,
                // which stays false while no model is set.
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
        // Id 72 is the only variable accepted; any other id returns false.
        if (72 == variableId) {
            setViewModel((com.torberia.ar.modules.shop.ShopMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torberia.ar.modules.shop.ShopMapViewModel ViewModel) {
        // Registering at index 0 moves observation to the new model, so its notifications reach
        // onFieldChange and the previous model's no longer do.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torberia.ar.modules.shop.ShopMapViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torberia.ar.modules.shop.ShopMapViewModel ViewModel, int fieldId) {
        // Field id 0 reports a change of the whole object; id 21 sets bit 0x2, which the flag
        // mapping assigns to locationEnable. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberia.ar.modules.shop.ShopMapViewModel viewModel = mViewModel;
        boolean locationEnableInt = false;

        // The 0x7 mask covers all three bits, so a change to the model, to locationEnable or a
        // full invalidate re-reads the value; a null model leaves it false.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.locationEnable
                    locationEnableInt = viewModel.getLocationEnable();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views get the same boolean, so the center icon and the location view's enabled
            // state always change together.
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.centerIcon, locationEnableInt);
            this.location.setEnabled(locationEnableInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.locationEnable
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a ShopSearchViewModel to a map screen, where centerMarker's visibility and
 * locationButton's enabled state both follow hasValidLocation(). The public constructor maps the
 * inflated tree into a 12-slot array for ShopBinding. setShop then observes the view model in slot
 * 0, so its property changes come back through onFieldChange and onChangeShop as dirty bits, and
 * executeBindings consumes those bits on the framework's rebind pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.shop.ShopSearchViewModel;

public class MapHomeBinding extends ShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Dirty bits: 0x1 marks a new view model, 0x2 a change with field id 51, and 0x4 a full bind.
     * All bits start set, and the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.map, 3);
        sViewsWithIds.put(R.id.follow_map, 4);
        sViewsWithIds.put(R.id.cover_map, 5);
        sViewsWithIds.put(R.id.nested_scroll_view, 6);
        sViewsWithIds.put(R.id.drop_down, 7);
        sViewsWithIds.put(R.id.search_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(com.torberia.ar.R.id.top, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }

    public MapHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11, and the toolbar at index 11 needs the last one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MapHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.tencent.tencentmap.mapsdk.maps.TextureMapView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.torberia.ar.modules.view.SearchView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.view.View) bindings[10]
            );
        this.centerMarker.setTag(null);
        this.locationButton.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the bits rather than OR-ing them is enough, because 0x4 falls inside the
            // 0x7 mask that executeBindings checks.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (130 == variableId) {
            setShop((ShopSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShop(@Nullable ShopSearchViewModel shop) {
        // Registering before storing moves the observer off any previous view model, so that model
        // no longer triggers rebinds.
        updateRegistration(0, shop);
        this.mShop = shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeShop((ShopSearchViewModel) object, fieldId);
    }

    // marks the bindings that depend on the changed view model property as dirty
    private boolean onChangeShop(ShopSearchViewModel shop, int fieldId) {
        // Field id 0 means the whole object changed, and it counts as a new view model; returning
        // true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 51) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear the bits under the lock, so bits set while binding runs schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean shopHasValidLocation = false;
        ShopSearchViewModel shop = mShop;
        // Example: setShop leaves the flags at 0x1, and 0x1 & 0x7 is nonzero, so
        // hasValidLocation() is read once and applied to both views; with flags at 0 the views are
        // untouched.
        long shopDirtyFlags = dirtyFlags & 0x7L;

        // With no view model the location counts as invalid, so centerMarker gets false and
        // locationButton is disabled.
        if (shopDirtyFlags != 0 && shop != null) {
            shopHasValidLocation = shop.hasValidLocation();
        }

        if (shopDirtyFlags != 0) {
            app.binding.BindingAdapters.setGoneUnlessBoolean(this.centerMarker, shopHasValidLocation);
            this.locationButton.setEnabled(shopHasValidLocation);
        }
    }
}

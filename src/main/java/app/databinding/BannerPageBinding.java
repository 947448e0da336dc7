/*
 * Binds a ShopItem to a detail screen with an app bar, banner slider, indicator and list. The
 * item's shop name fills secondaryText and decides its visibility, its address becomes the toolbar
 * title, and its open state decides primaryText's visibility. shopIconView forwards clicks to a
 * replaceable listener. Setters and observable-field callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and touches only the views whose
 * bits are set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.shop.ShopItem;

public class BannerPageBinding extends ShopDetailBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.slider_view, 6);
        sViewsWithIds.put(R.id.indicator_view, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    /**
     * A single final click wrapper, attached to shopIconView on each full rebind, so every pass
     * reuses the same instance.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public BannerPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 9 slots, indices 0 to 8, and hands the filled array to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BannerPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the ShopItem can be observed, and setItem registers
        // it as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.zhpan.indicator.IndicatorView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.zhpan.bannerview.BannerViewPager) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Views reached through mapBindings have their tags cleared so the tags are free again;
        // the root then gets this binding stored on it by setRootTag.
        this.coordinatorLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.shopIconView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new PositionClickListener(this, 1);
        // Runs after mCallback9 is assigned, because the first pass (bit 0x20) attaches that
        // callback to shopIconView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20 alone. Every mask in executeBindings includes 0x20,
                // so this one bit refreshes every view; for example 0x20 & 0x29 is nonzero, so the
                // toolbar title is reset too.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover dirty bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 61 and 130 return false, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
            if (61 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (130 == variableId) {
                setItem((ShopItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Only stores the listener and sets bit 0x2. The click callback reads clickListener when a
     * click arrives, so no mask in executeBindings needs that bit.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    public void setItem(@Nullable ShopItem Item) {
        // Registers the item as local field 0 so its property changes come back through
        // onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the ShopItem, is registered; any other id returns false, which asks
        // for no rebind.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ShopItem) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property change on the item into the matching dirty bit from the flag mapping, with
     * fieldId 0 marking the whole item. Example: fieldId 115 sets 0x8, and 0x8 matches only the
     * 0x29 mask, so the next pass rewrites the toolbar title alone.
     */
    private boolean onItemChanged(ShopItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 98: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 115: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 113: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Unknown property ids return false, so unrelated changes schedule no rebind.
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
            // clickListener
            android.view.View.OnClickListener clickListenerLocal = clickListener;
            // clickListener != null
            boolean clickListenerJavaLangObjectNull = false;
            // A null listener turns the click into a no-op.
            clickListenerJavaLangObjectNull = (clickListenerLocal) != (null);
            if (clickListenerJavaLangObjectNull) {
                clickListenerLocal.onClick(callbackArg_0);
            }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemShopNameNotNull = false;
        ShopItem item = this.item;
        java.lang.String itemAddress = null;
        boolean itemIsOpen = false;
        java.lang.String itemShopName = null;

        // 0x3d is the union of the three read masks below; bit 0x2 is left out because no view
        // depends on clickListener's value.
        if ((dirtyFlags & 0x3dL) != 0) {

            // With a null item, shopName stays null and itemShopNameNotNull stays false, so
            // secondaryText gets null text and a false visibility argument.
            if ((dirtyFlags & 0x25L) != 0) {

                if (item != null) {
                    // read item.shopName
                    itemShopName = item.getShopName();
                }


                // read item.shopName != null
                itemShopNameNotNull = (itemShopName) != (null);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                }
            }
            // itemIsOpen stays false when item is null.
            if ((dirtyFlags & 0x31L) != 0) {

                if (item != null) {
                    // read item.isOpen
                    itemIsOpen = item.isOpen();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemShopName);
            BindingAdapters.setGoneUnlessBoolean(this.secondaryText, itemShopNameNotNull);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.toolbar.setTitle(itemAddress);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setGoneUnlessBoolean(this.primaryText, itemIsOpen);
        }
        // Set only by invalidateAll or the initial all-ones value, so the click wrapper is
        // attached on full refreshes, not on each item change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.shopIconView.setOnClickListener(mCallback9);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): item.shopName
        flag 3 (0x8L): item.address
        flag 4 (0x10L): item.isOpen
        flag 5 (0x20L): null
    flag mapping end*/
}

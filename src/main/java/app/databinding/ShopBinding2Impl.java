/*
 * Binds a Shop to the three text views of a shop row. ShopBinding2 holds the icon, name, address
 * and container views, and this class adds the third text view. setShop sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings copies and clears the bits under the lock, then rewrites
 * all three texts when either bit is set. setVariable sends id 100 to setShop and refuses every
 * other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Shop;

/**
 * Binds a Shop's name, address and distance text into the shop rows of the map list
 * (item_shop_map, item_shop_map_always, item_shop_map_search): the root is the container, slots 1
 * to 3 are the bound text views.
 */
public class ShopBinding2Impl extends ShopBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon is looked up by id. mapBindings fills slots 1 to 3 from the layout's own
        // binding tags.
        sViewsWithIds.put(R.id.icon, 4);
    }

    @NonNull
    private final TextView descView;
    /**
     * Starts as -1, so every bit is dirty until the constructor's invalidateAll overwrites it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ShopBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: container at 0, name at 1, address at 2, desc at 3 and icon at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShopBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.descView = (TextView) bindings[3];
        // Clears the tags that mapBindings used to locate these views.
        this.nameView.setTag(null);
        this.addressView.setTag(null);
        this.descView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 0x2 forces a full pass even when no shop has been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (100 == variableId) {
            setShop((Shop) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setShop(@Nullable Shop shop) {
        this.mShop = shop;
        synchronized (this) {
            // Bit 0x1 records the shop change. The OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the shop property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.shop);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting under the lock means a setShop that arrives during a pass sets
            // fresh bits and gets another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Shop shop = mShop;
        // 0x3 covers both the shop bit and the full-rebind bit. For example, right after the
        // constructor the flags are 0x2, and 0x2 & 0x3 is nonzero, so all three texts are written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null shop writes null to all three texts, so a reused row drops the previous
            // shop's values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, shop != null ? shop.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, shop != null ? shop.getAddress() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, shop != null ? shop.getDesc() : null);
        }
    }
}

/*
 * Shows one shop row. setShop stores a Shop, sets bit 0x2 and schedules a rebind. executeBindings
 * then copies the shop's name, address and description into texts and its checked flag into a
 * view's selected state. Bit 0x4 is the full-refresh bit from invalidateAll, and mask 0x6 covers
 * both bits, so all four views update together.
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

public class ShopItemBinding5 extends ShopBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so the five-slot array holds the root and the four bound
        // texts.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mCheckView;
    @NonNull
    private final TextView mDescView;

    // flag mapping
    private long mDirtyFlags = -1L;

    public ShopItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShopItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.addressText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        // The check and description views are not passed to the parent constructor, so this class
        // keeps them in its own fields.
        this.mCheckView = (android.widget.TextView) bindings[3];
        this.mCheckView.setTag(null);
        this.mDescView = (android.widget.TextView) bindings[4];
        this.mDescView.setTag(null);

        setRootTag(root);
        // 0x4 matches mask 0x6, so the first pass writes every view even before a shop is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both ids return true, including the name id, whose setter below keeps nothing.
        if (46 == variableId) {
            setName((String) variable);
        }
        else if (29 == variableId) {
            setShop((com.torberia.ar.modules.base.model.Shop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts the value and discards it: it stores no field, sets no dirty bit and requests no
     * rebind.
     */
    public void setName(@Nullable String Name) {
    }
    @Override
    public void setShop(@Nullable com.torberia.ar.modules.base.model.Shop Shop) {
        this.shop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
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
            // Cleared inside the lock, so a setShop during this pass sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean shopIsChecked = false;
        java.lang.String shopName = null;
        java.lang.String shopAddress = null;
        java.lang.String shopDesc = null;
        com.torberia.ar.modules.base.model.Shop shop = this.shop;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null shop leaves the three texts null and the checked flag false.
                if (shop != null) {
                    // read shop.isChecked
                    shopIsChecked = shop.isChecked();
                    // read shop.name
                    shopName = shop.getName();
                    // read shop.address
                    shopAddress = shop.getAddress();
                    // read shop.desc
                    shopDesc = shop.getDesc();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, shopAddress);
            // Selection follows isChecked on every matching pass. For example, a shop whose
            // isChecked is true selects the view, and a null shop deselects it.
            this.mCheckView.setSelected(shopIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescView, shopDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, shopName);
        }
    }
    /* flag mapping
        flag 1 (0x2L): shop
        flag 2 (0x4L): null
    flag mapping end*/
}

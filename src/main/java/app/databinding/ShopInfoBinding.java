/*
 * Shows a shop's name, address and description in three text views inside a ConstraintLayout
 * container. setShop stores the Shop, sets dirty bit 2 and requests a rebind, while invalidateAll
 * sets bit 4. executeBindings copies the three strings when its mask of 6 matches. No views are
 * located by id, so all four slots come from layout tags.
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

public class ShopInfoBinding extends ShopBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in the four slots is reached by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * descText is the one bound view that is not passed to the parent constructor.
     */
    @NonNull
    private final TextView descText;
    private long dirtyFlags = -1;

    public ShopInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setShop(@Nullable com.torberia.ar.modules.base.model.Shop shop) {
        this.mShop = shop;
        synchronized (this) {
            // Bit 2 sits inside mask 6; this class never sets bit 1.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torberia.ar.modules.base.model.Shop shop = this.mShop;
        java.lang.String address = null;
        java.lang.String desc = null;
        java.lang.String name = null;

        // For example, calling setShop after a pass sets the flags to 2, and 2 & 6 = 2, so the
        // texts are rewritten.
        if ((dirtyFlags & 6L) != 0) {

            // With a null shop, all three texts are set to null.
            if (shop != null) {
                // read shop.name
                name = shop.getName();
                // read shop.address
                address = shop.getAddress();
                // read shop.desc
                desc = shop.getDesc();
            }
        }
        // batch finished
        if ((dirtyFlags & 6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 46 goes to setTitle and id 29 goes to setShop. Other ids return false.
        if (46 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (29 == variableId) {
            setShop((com.torberia.ar.modules.base.model.Shop) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ShopInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is also passed as the container, so its tag is cleared through
        // container below.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.addressText.setTag(null);
        this.container.setTag(null);
        this.descText = (android.widget.TextView) bindings[3];
        this.descText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // The flags become 4, so the first pass runs before any shop is set.
        invalidateAll();
    }
    public void setTitle(@androidx.annotation.Nullable java.lang.String title) {
    }
}

/*
 * Binds an order's pickup address: the shop name goes into one text view, and the shop address,
 * wrapped in a string resource, into another. setAddress stores the value, sets dirty bit 0x2 and
 * requests a rebind. executeBindings takes and clears the bits under the lock and refreshes both
 * texts when 0x2 or the full-invalidate bit 0x4 is set. The listener is stored but sets no bit, so
 * changing it triggers no rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import adapter.ItemClickListener;

public class OrderAddressBinding3 extends OrderAddressBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 are views found by id; slots 0 to 2, absent here, are the root and the two
        // bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_package, 3);
        sViewsWithIds.put(com.torberia.ar.R.id.icon, 4);
        sViewsWithIds.put(R.id.change, 5);
        sViewsWithIds.put(R.id.empty_package, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bit flags of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    public OrderAddressBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one past the highest index used in the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderAddressBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        this.nameText.setTag(null);
        // The root layout is held only by this class and is not passed to the base constructor.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees bit 0x4 and fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with 0x4, which lies inside the 0x6 mask, so the next
                // pass rebinds everything.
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
        // Id 61 goes to setListener and 29 to setAddress; any other id returns false.
        if (61 == variableId) {
            setListener((ItemClickListener) variable);
        }
        else if (29 == variableId) {
            setAddress((com.torberia.ar.modules.physicalorder.vo.OrderAddressVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setListener(@Nullable ItemClickListener Listener) {
        // Only stores the listener: it sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mListener = Listener;
    }
    @Override
    public void setAddress(@Nullable com.torberia.ar.modules.physicalorder.vo.OrderAddressVO Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressShopName = null;
        java.lang.String addressShopAddress = null;
        com.torberia.ar.modules.physicalorder.vo.OrderAddressVO Address = mAddress;

        // Example: setAddress leaves the flags at 0x2, and 0x2 & 0x6 is nonzero, so both fields
        // are re-read. A null address gives a null name and a null address, and the format call
        // still runs with a null argument.
        if ((dirtyFlags & 0x6L) != 0) {
                // read address.shopName
                addressShopName = ((Address != null) ? Address.getShopName() : null);
                // read address.shopAddress
                addressShopAddress = ((Address != null) ? Address.getShopAddress() : null);
                // read nameText.resources.getString(R.string.label_address_package_detail, address.shopAddress)
                addressShopAddress = nameText.getResources().getString(R.string.label_address_package_detail, addressShopAddress);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // nameText receives the formatted address and detailText the shop name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, addressShopAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, addressShopName);
        }
    }
}

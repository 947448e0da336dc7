/*
 * Binds an order address value object to a row that shows a name, a phone number and a full
 * address. setAddress sets a dirty bit and requests a rebind, and executeBindings copies the three
 * strings into their text views; setHandler only stores the click handler and triggers nothing.
 * The views come from an eight-slot array. The static map places four views by id in slots 4 to 7,
 * and mapBindings fills the remaining slots from the layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.OrderAddressVO;

import adapter.ItemClickListener;

public class OrderAddressBinding extends BaseOrderAddressBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Bit 2 marks a new address and bit 4 a full refresh from invalidateAll; executeBindings
     * checks both through mask 6.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    // View ids mapped to their index in the bindings array
    static {
        viewIdIndex.put(R.id.address, 4);
        viewIdIndex.put(com.torberia.ar.R.id.icon, 5);
        viewIdIndex.put(com.torberia.ar.R.id.right_icon, 6);
        viewIdIndex.put(R.id.empty, 7);
    }

    public OrderAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndex));
    }

    private OrderAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three text views filled by executeBindings have their tags cleared below; slots 4 to
        // 7 are the views mapped by id in the static block.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[7], (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[6]);
        this.address.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAddress(@Nullable OrderAddressVO address) {
        this.mAddress = address;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * No dirty bit or rebind is requested, because executeBindings never reads the handler.
     */
    public void setHandler(@Nullable ItemClickListener handler) {
        this.mHandler = handler;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (61 == variableId) {
            setHandler((ItemClickListener) variable);
        } else if (29 != variableId) {
            return false;
        } else {
            setAddress((OrderAddressVO) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderAddressVO address = this.mAddress;
        String fullAddress = null;
        long dirtyFlags2 = dirtyFlags & 6;
        String name;
        String phone;
        // The getters are called only when a relevant bit is set and the address is non-null;
        // otherwise all three strings stay null.
        if (dirtyFlags2 != 0 && address != null) {
            phone = address.getPhone();
            fullAddress = address.getFull();
            name = address.getName();
        } else {
            phone = null;
            name = null;
        }
        // A null address therefore clears all three texts rather than leaving the old values.
        // Example: after setAddress(null), the next pass writes null into the name, phone and
        // address views.
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.address, fullAddress);
            TextViewBindingAdapter.setText(this.name, name);
            TextViewBindingAdapter.setText(this.phone, phone);
        }
    }
}

/*
 * Implements the delivery-type binding directly. The two buttons are found by id through
 * mapBindings. Setting the address type marks the binding dirty and requests a rebind.
 * executeBindings reads the type once and selects the matching button. There are no other
 * variables or observed fields, so setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.physicalorder.vo.AddressTypeVO;

/** Binding of item_order_address_type: express delivery (left) or pickup at a shop (right), the chosen one selected. */
public class AddressTypeBindingImpl extends AddressTypeBinding {
    /**
     * The ids map to slots 1 and 2, which the private constructor casts to the left and right
     * buttons; mapBindings is asked for 3 slots, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.express_delivery, 1);
        sViewsWithIds.put(R.id.package_deliver, 2);
    }
    /**
     * Starts true so that the first pending-bindings pass runs executeBindings and sets the
     * buttons' initial state.
     */
    private boolean dirty = true;

    public AddressTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AddressTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (MaterialButton) b[1], (MaterialButton) b[2]);
        setRootTag(root);
    }

    @Override
    public void setAddressType(@Nullable AddressTypeVO addressType) {
        this.addressType = addressType;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The address type can be set only through setAddressType, not by variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null address type becomes -1, so neither button is selected. For example, type 1
        // selects only the right button, and type 0 only the left.
        int type = addressType == null ? -1 : addressType.getType();
        leftButton.setSelected(type == 0);
        rightButton.setSelected(type == 1);
    }
}

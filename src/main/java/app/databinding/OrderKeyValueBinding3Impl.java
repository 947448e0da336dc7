/*
 * Shows a key and a prefixed value from an OrderKeyValueVO. setOrderKeyValue stores the item and
 * marks the binding dirty, and executeBindings writes the key and the value with its prefix joined
 * in front. A null item clears both texts. No variable id is accepted, so the item arrives only
 * through setOrderKeyValue.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

import android.widget.TextView;

import com.torberia.ar.modules.physicalorder.vo.OrderKeyValueVO;

/** Binding of item_order_key_value_right: the key and the prefixed value (e.g. "实付 ¥79"). */
public class OrderKeyValueBinding3Impl extends OrderKeyValueBinding3 {
    /**
     * Ids fill slots 1 and 2 of the three requested; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.key, 1);
        sViewsWithIds.put(R.id.value, 2);
    }
    /**
     * Starts true, so the first pass binds even though the constructor requests no rebind.
     */
    private boolean dirty = true;

    public OrderKeyValueBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OrderKeyValueBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2]);
        setRootTag(root);
    }

    @Override
    public void setOrderKeyValue(@Nullable OrderKeyValueVO orderKeyValue) {
        mOrderKeyValue = orderKeyValue;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        OrderKeyValueVO vo = mOrderKeyValue;
        keyText.setText(vo == null ? null : vo.getKey());
        // A null prefix becomes an empty string. For example, prefix ¥ with value 79 gives ¥79,
        // while no prefix gives just 79.
        valueText.setText(vo == null ? null : (vo.getPrefix() == null ? "" : vo.getPrefix()) + vo.getValue());
    }
}

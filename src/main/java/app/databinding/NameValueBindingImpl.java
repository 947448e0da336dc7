/*
 * Looks up two text views of an order-state row by id and hands them to NameValueBinding. It holds
 * no variable, so executeBindings only clears the dirty flag and never writes either text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

import android.widget.TextView;

/** Binding of item_order_state: the state (valueText) and its countdown (nameText); no variables. */
public class NameValueBindingImpl extends NameValueBinding {
    /**
     * Ids fill slots 1 and 2 of the three requested from mapBindings; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.value, 2);
    }
    private boolean dirty = true;

    public NameValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NameValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The constructor does not call invalidateAll, but dirty already starts true, so
        // hasPendingBindings reports work until the first executeBindings.
        super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2]);
        setRootTag(root);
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
        // Nothing is bound here; this pass only resets the pending state.
        dirty = false;
    }
}

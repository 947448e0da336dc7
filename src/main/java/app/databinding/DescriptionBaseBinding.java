/*
 * Holds the one TextView of a static description row: mapBindings finds it by id, and the binding
 * never writes to it, so callers set its text themselves. Every rebind hook is empty because there
 * is nothing to observe or refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

/** Binding of item_order_state_desc: one line describing the order's state (descText); no variables. */
public class DescriptionBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Maps the desc view id to slot 1 of the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.desc, 1);
    }
    @NonNull
    public final TextView descText;

    public DescriptionBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 2 slots: the root in slot 0 and the desc view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DescriptionBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed.
        super(bindingComponent, root, 0);
        descText = (TextView) bindings[1];
        // Tags the root with this binding so the binding can be recovered from the view later.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}

/*
 * Looks up one text view by id and passes it to OneTextBinding. With no variables, every binding
 * hook is empty, so the text is whatever the layout or the caller puts there.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

/**
 * Binding of item_self_test_loading_title: one line of text; no variables.
 */
public class OneTextBindingImpl extends OneTextBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // One id maps to slot 1; mapBindings is asked for two slots so that slot 0 can hold the
        // root.
        sViewsWithIds.put(R.id.text, 1);
    }

    public OneTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private OneTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /**
     * Requests no rebind at all, which matches hasPendingBindings always returning false and
     * executeBindings doing nothing.
     */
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

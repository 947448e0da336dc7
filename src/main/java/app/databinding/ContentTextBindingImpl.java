/*
 * Wraps a layout whose root is itself the only text view, so a single-slot mapping yields that
 * view; no variables are bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_product_spec_group: one text view, the root, which the adapter fills. */
public class ContentTextBindingImpl extends ContentTextBinding {

    public ContentTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With one slot and no id table, slot 0 is the root, cast straight to a TextView. The root
        // must be a TextView or the cast fails.
        super(bindingComponent, root, 0, (android.widget.TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.contentView.setTag(null);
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

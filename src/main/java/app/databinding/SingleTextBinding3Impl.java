/*
 * Binding with no variables. It hands the layout's single root TextView to SingleTextBinding3 and
 * leaves all content to the caller, so every binding pass is empty.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_my_income_menu: one text with its icon, which the adapter fills.
 */
public class SingleTextBinding3Impl extends SingleTextBinding3 {

    public SingleTextBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table, because the root itself is the text view at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SingleTextBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // Clears the tag that mapBindings used to find the root.
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since no variable exists.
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

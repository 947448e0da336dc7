/*
 * Ties a binding to a row with nothing to bind: there is no mapBindings step and every hook is
 * empty, so the row shows just what its layout holds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of item_info_title: the fixed heading row of the cancel-reason chooser; no views or variables. */
public class InfoTitleBinding extends ViewDataBinding {

    public InfoTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields; the root is used as given, with no slots to map.
        super(bindingComponent, root, 0);
        // Tags the root so this binding can be recovered from the view.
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

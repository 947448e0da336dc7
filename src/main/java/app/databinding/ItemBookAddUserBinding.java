/*
 * Holds the single add-user TextView, found by id, and never writes to it, leaving its text and
 * click handling to callers. With no variables or observed fields, invalidation and rebinding do
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

/**
 * The booking summary's "add a person" row (item_book_add_user): one text.
 */
public class ItemBookAddUserBinding extends ViewDataBinding {
    /**
     * The add_user id goes to slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.add_user, 1);
    }
    @NonNull
    public final TextView addUser;

    public ItemBookAddUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and add_user.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemBookAddUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        addUser = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Then tags the root with this binding itself.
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

/*
 * Finds a button, a list and a title by view id and hands them to the parent binding's
 * constructor. Nothing is bound from variables, so the bind cycle methods do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

/** Binding of fragment_service_content: its title, list and button, found by id; no variables. */
public class ButtonListBinding2Impl extends ButtonListBinding2 {
    /**
     * Maps view ids to slots: 1 is the button, 2 the list and 3 the title. The casts in the
     * private constructor read these same slots, so both must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public ButtonListBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ButtonListBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in the order button, list, title. After the call, the tag on
        // slot 0, the root, is cleared.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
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

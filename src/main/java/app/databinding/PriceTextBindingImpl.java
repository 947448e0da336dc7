/*
 * Captures the description, icon and title views of a list row and binds nothing into them.
 * executeBindings is empty, hasPendingBindings always answers false and setVariable accepts no id,
 * so the views' contents come entirely from the code that holds this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

/**
 * Binding of item_my_level_desc: a marked title over its text; the adapter fills both.
 */
public class PriceTextBindingImpl extends PriceTextBinding {
    /**
     * Ids fill slots 1 to 3 of the 4-slot array, which the constructor passes on as desc, icon and
     * title.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.desc, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public PriceTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PriceTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This only schedules a pass; with no flag to set, that pass has nothing to write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the framework never sees this row as having unbound data.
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

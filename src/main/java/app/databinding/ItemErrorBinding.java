/*
 * Maps the error row's four views into the inherited ItemActionBinding fields and binds no data.
 * executeBindings is empty, so the icon, texts and retry button show what callers put there.
 * Rebind requests are still scheduled but have nothing to refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.R;

/**
 * The error row (item_error): icon, title, text and a retry button, filled by the error section.
 */
public class ItemErrorBinding extends ItemActionBinding {
    /**
     * Slots 1 to 4 hold the icon, title, text and retry button; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.retry, 4);
    }

    public ItemErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the title, icon, retry button and text in that order, which
        // is why the slots are passed as 2, 1, 4, 3.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (MaterialButton) bindings[4], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules one pass, which changes nothing since no views are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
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

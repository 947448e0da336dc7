/*
 * Holds the title TextView of one chooser row, found by id. The binding never writes to it, so
 * callers set its text and selection themselves. With no variables and no observed fields, every
 * rebind hook is empty.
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

/** Binding of item_info_content: one choice of the info chooser (titleText, selected when chosen); no variables. */
public class InfoContentBinding extends ViewDataBinding {
    /**
     * The title id goes to slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
    }
    @NonNull
    public final TextView titleText;

    public InfoContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private InfoContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields.
        super(bindingComponent, root, 0);
        titleText = (TextView) bindings[1];
        // Tags the root so this binding can be looked up from it; the root's own layout tag is
        // left as it is.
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

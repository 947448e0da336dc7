/*
 * Places the row's icon and label into the inherited IconLabelBinding fields and leaves them as
 * the layout defines them, so callers may change them directly. This binding never schedules a
 * rebind, since invalidateAll is empty and the constructor does not call it.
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
 * The empty row of a day without bookable slots (item_empty_common_shop_time): icon and label.
 */
public class ItemEmptyCommonShopTimeBinding extends IconLabelBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon goes to slot 1 and the label to slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.label, 2);
    }

    public ItemEmptyCommonShopTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemEmptyCommonShopTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets the icon first, then the label.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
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

/*
 * Draws one step of a parcel trace from a LogisticsState. setLogisticsState stores the state and
 * marks the binding dirty. executeBindings writes the state's text and time, then sets the icon's
 * and text's selected state from isChecked. The state is not observed, so later changes to it show
 * only when it is set again or invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberia.ar.modules.base.model.LogisticsState;

/** Binding of item_order_logistics_path: one step of a shipment's trace, the latest one marked. */
public class LogisticsStateBindingImpl extends LogisticsStateBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.time, 4);
    }
    /**
     * True from construction, so the first pass runs even before a state is set.
     */
    private boolean dirty = true;

    public LogisticsStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LogisticsStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (ImageView) b[1], (RelativeLayout) b[2], (TextView) b[3], (TextView) b[4]);
        setRootTag(root);
    }

    @Override
    public void setLogisticsState(@Nullable LogisticsState logisticsState) {
        mLogisticsState = logisticsState;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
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
        dirty = false;
        LogisticsState state = mLogisticsState;
        // With no state, both texts are cleared and both views are deselected.
        nameView.setText(state == null ? null : state.getContext());
        timeView.setText(state == null ? null : state.getTime());
        // The icon and the text share one selected flag: a checked step selects both, and an
        // unchecked one clears both.
        iconView.setSelected(state != null && state.isChecked());
        nameView.setSelected(state != null && state.isChecked());
    }
}

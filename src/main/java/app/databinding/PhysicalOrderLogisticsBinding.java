/*
 * Shows one logistics entry and forwards taps on its row. setLogistics stores the entry and
 * schedules a rebind, and executeBindings copies its text and time into two TextViews. The click
 * handler installed in the constructor passes the row view and the current entry to the listener
 * that setOrderState last stored. Both fields are read only at tap time, so the two setters can be
 * called in either order.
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
import com.torberia.ar.modules.physicalorder.vo.OrderLogisticsVO;

import adapter.ItemClickListener;

/**
 * Binding of item_order_logistics: the order's latest logistics step (text and time); a tap on the
 * row (id logistics) goes to the listener set with setOrderState.
 */
public class PhysicalOrderLogisticsBinding extends ViewDataBinding {
    /**
     * Ids fill slots 1 to 3 of the 4-slot array that mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logistics, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.time, 3);
    }
    @NonNull
    public final View logistics;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    private OrderLogisticsVO mLogistics;
    private ItemClickListener<OrderLogisticsVO> mOrderState;
    private boolean dirty = true;

    public PhysicalOrderLogisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PhysicalOrderLogisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so only setLogistics or invalidateAll
        // causes a redraw.
        super(bindingComponent, root, 0);
        logistics = (View) bindings[1];
        contentText = (TextView) bindings[2];
        timeText = (TextView) bindings[3];
        // The handler is installed once. A tap before setOrderState, or after the listener is set
        // to null, does nothing.
        logistics.setOnClickListener(v -> {
            if (mOrderState != null) {
                mOrderState.onItemClick(v, mLogistics);
            }
        });
        setRootTag(root);
    }

    @SuppressWarnings("unchecked")
    public void setOrderState(@Nullable ItemClickListener listener) {
        mOrderState = listener;
    }

    public void setLogistics(@Nullable OrderLogisticsVO logistics) {
        mLogistics = logistics;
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
        // Every variable id is refused; data arrives only through setLogistics.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null entry sets both texts to null instead of leaving the previous entry's values
        // showing.
        contentText.setText(mLogistics == null ? null : mLogistics.getLogisticsContext());
        timeText.setText(mLogistics == null ? null : mLogistics.getLogisticsTime());
    }
}

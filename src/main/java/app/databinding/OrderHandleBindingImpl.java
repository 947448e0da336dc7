/*
 * Shows the paid amount and the action buttons of a goods order row. setOrderHandle stores an
 * OrderHandleVO and marks the binding dirty. executeBindings formats the real price, labels the
 * primary button by state through actionName, and shows the secondary button only in state 3. Both
 * buttons share one click listener that forwards the clicked view and the current OrderHandleVO to
 * orderUser. setOrderUser requests no rebind, because the listener reads orderUser only when a
 * click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.physicalorder.vo.OrderHandleVO;

import adapter.ItemClickListener;

/** Binding of item_order_handle: an order's amount and its actions (left: logistics while shipped; right: by state pay, confirm receipt, buy again or detail), which go to the orderUser listener. */
public class OrderHandleBindingImpl extends OrderHandleBinding {
    /**
     * Four ids fill slots 1 to 4; five slots are requested so that slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.amount, 1);
        sViewsWithIds.put(R.id.handle, 2);
        sViewsWithIds.put(R.id.right_btn, 3);
        sViewsWithIds.put(R.id.left_btn, 4);
    }
    private boolean dirty = true;

    public OrderHandleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OrderHandleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (TextView) b[1], (ConstraintLayout) b[2], (MaterialButton) b[3], (MaterialButton) b[4]);
        // One listener serves both buttons; the receiver tells them apart by the view passed in.
        // It reads orderHandle and orderUser at click time, so later setter calls take effect
        // without re-registering, and a click before setOrderUser does nothing.
        View.OnClickListener click = v -> {
            if (orderUser != null) {
                orderUser.onItemClick(v, orderHandle);
            }
        };
        primaryButton.setOnClickListener(click);
        secondaryButton.setOnClickListener(click);
        setRootTag(root);
    }

    @Override
    public void setOrderHandle(@Nullable OrderHandleVO orderHandle) {
        this.orderHandle = orderHandle;
        invalidateAll();
    }

    @Override
    public void setOrderUser(@Nullable ItemClickListener orderUser) {
        this.orderUser = orderUser;
    }

    /** The right button's action by state, as the list's click handling reads it. */
    static String actionName(int state) {
        // Example: state 1 gets the pay label and 3 the receipt label. Any of -2, -1, 4, 5, 13,
        // 14, 15 or 30 gets the buy-again label, and every other code, such as 2, falls to the
        // default label.
        switch (state) {
            case 1:
                return "立即支付";
            case 3:
                return "确认收货";
            case -2:
            case -1:
            case 4:
            case 5:
            case 13:
            case 14:
            case 15:
            case 30:
                return "再次购买";
            default:
                return "查看详情";
        }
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
        // With no order the views keep whatever they showed last; they are not cleared.
        if (orderHandle == null) {
            return;
        }
        // A new formatter from DecimalFormatUtils is created on every bind, and its output follows
        // the paid-amount prefix.
        orderStatus.setText("实付：¥" + DecimalFormatUtils.createDecimalFormat().format(orderHandle.getRealPrice()));
        primaryButton.setText(actionName(orderHandle.getState()));
        // Only state 3 makes the secondary button visible; every other state removes it from the
        // layout with GONE.
        secondaryButton.setVisibility(orderHandle.getState() == 3 ? View.VISIBLE : View.GONE);
    }
}

/*
 * Shows the creation time and the state name of an order row. setHeader stores an OrderHeaderVO
 * and marks the binding dirty. executeBindings then formats the time with the pattern yyyy-MM-dd
 * HH:mm and maps the state code through stateName. A tap on the row layout forwards the view and
 * the current header to mDetail, which is read at click time, so setDetail needs no rebind. A null
 * header clears both texts.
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

import com.torberia.ar.modules.base.utils.DateUtils;
import com.torberia.ar.modules.physicalorder.vo.OrderHeaderVO;

import adapter.ItemClickListener;

/** Binding of item_order_header: an order's time and state; a tap on the row (id item) opens it through the detail listener. */
public class OrderHeaderBindingImpl extends OrderHeaderBinding {
    /**
     * Three ids fill slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.state, 2);
        sViewsWithIds.put(R.id.item, 3);
    }
    private boolean dirty = true;

    public OrderHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OrderHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2], (ConstraintLayout) b[3]);
        // Clicks made before setDetail, or after the detail listener is set to null, are ignored.
        rootLayout.setOnClickListener(v -> {
            if (mDetail != null) {
                mDetail.onItemClick(v, mHeader);
            }
        });
        setRootTag(root);
    }

    @Override
    public void setHeader(@Nullable OrderHeaderVO header) {
        mHeader = header;
        invalidateAll();
    }

    @Override
    public void setDetail(@Nullable ItemClickListener detail) {
        mDetail = detail;
    }

    /** The name of an order state code, as the order list shows it. */
    static String stateName(int state) {
        // Codes share labels in groups: -1 and -2 have one label, 6 to 8 another, and 9 to 11 a
        // third. 1, 2, 3, 12, 20 and 30 each have their own label, and any other code, such as 4
        // or 5, gets the default.
        switch (state) {
            case -1:
            case -2:
                return "已取消";
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "待收货";
            case 12:
                return "待自提";
            case 6:
            case 7:
            case 8:
                return "退货中";
            case 9:
            case 10:
            case 11:
                return "退货不成功";
            case 20:
                return "退款不成功";
            case 30:
                return "退款成功";
            default:
                return "已完成";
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
        // A new date format is created on every bind, and the create time is passed to its format
        // call as is.
        primaryText.setText(mHeader == null ? null : DateUtils.createDateFormat("yyyy-MM-dd HH:mm").format(mHeader.getCreateTime()));
        secondaryText.setText(mHeader == null ? null : stateName(mHeader.getState()));
    }
}

/*
 * Shows an order's number and time on a card from an OrderInfoVO, using a bit mask of dirty flags
 * guarded by the binding's own lock. setOrderInfo sets bit 0x1, notifies BR.data and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the
 * lock, then formats both strings when either bit is set. With a null VO the number becomes an
 * empty string and the time becomes 0L.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.order.vo.OrderInfoVO;

/**
 * Binds an OrderInfoVO (item_order_detail_info): the order number and the order time.
 */
public class OrderInfoCardBindingImpl extends OrderInfoCardBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title id has an entry, and it maps to slot 3; mapBindings fills slots 0 to 2
        // without entries here.
        sViewsWithIds.put(R.id.title, 3);
    }

    /**
     * -1 sets every bit, so a binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public OrderInfoCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OrderInfoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card itself, which is also the root; slots 1 and 2 become the number and
        // time texts.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (TextView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3]);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOrderInfo(@Nullable OrderInfoVO orderInfo) {
        this.orderInfo = orderInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the mask rather than ORing into it. Because executeBindings tests 0x1 and
            // 0x2 together, either bit causes a full rebind, so dropping 0x1 loses nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 29 is the only one accepted. The value is cast to OrderInfoVO, so a value of
        // another type throws ClassCastException instead of returning false.
        if (29 == variableId) {
            setOrderInfo((OrderInfoVO) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and zeroed under the lock, so a setOrderInfo arriving during the
            // bind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderInfoVO info = this.orderInfo;
        // 0x3 covers the bit from setOrderInfo and the bit from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleText, titleText.getResources().getString(R.string.order_detail_no,
                    info != null ? info.getOrderNo() : ""));
            TextViewBindingAdapter.setText(priceText, priceText.getResources().getString(R.string.order_detail_time,
                    info != null ? info.getOrderTime() : 0L));
        }
    }
}

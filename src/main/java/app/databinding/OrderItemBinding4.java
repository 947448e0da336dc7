/*
 * Binds an order detail row whose only bound text is the booking time, built from the begin and
 * end times of an OrderService. setOrder sets dirty bit 2 and invalidateAll sets bit 4;
 * executeBindings formats and writes the text when either bit falls in its mask of 6. The handler
 * is stored for the parent class but takes no part in the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class OrderItemBinding4 extends OrderDetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long dirtyFlags = -1;

    static {
        // Six id-only views fill slots 2 to 7. Slot 0 is the root and slot 1 is the one tagged
        // view, giving the array size of 8.
        sViewsWithIds.put(R.id.service_name, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.service_time, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(com.torberia.ar.R.id.line, 7);
    }

    public OrderItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setOrder(@Nullable com.torberia.ar.modules.base.model.OrderService order) {
        this.order = order;
        synchronized (this) {
            // This class never sets bit 1. setOrder uses bit 2 so that it lies inside the mask of
            // 6.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setHandler(@Nullable adapter.ItemClickListener handler) {
        // Unlike setOrder, this marks no bit and requests no rebind; it only stores the listener.
        this.handler = handler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torberia.ar.modules.base.model.OrderService order = this.order;
        java.lang.String read$ordertimebookTimed = null;
        long beginTime = 0;
        long endTime = 0;
        // Mask 6 means bits 2 and 4. For example, after invalidateAll the flags are 4, and 4 & 6 =
        // 4, so the text is bound.
        if ((dirtyFlags & 6L) != 0) {

            // A null order leaves both times at 0, and these are still passed to the format
            // string.
            if (order != null) {
                // read order.beginTime
                beginTime = order.getBeginTime();
                // read order.endTime
                endTime = order.getEndTime();
            }


            // Both times become format arguments: beginTime is autoboxed, and endTime is boxed
            // through val$2.
            java.lang.Long val$2 = endTime;

            // read bookTimeText.getResources().getString(R.string.order_detail_book_time2, order.beginTime, order.endTime)
            read$ordertimebookTimed = bookTimeText.getResources().getString(R.string.order_detail_book_time2, beginTime, val$2);
        }
        // batch finished
        if ((dirtyFlags & 6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTimeText, read$ordertimebookTimed);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 61 goes to setHandler and id 29 goes to setOrder. Any other id returns false.
        if (61 == variableId) {
            setHandler((adapter.ItemClickListener) variable);
        } else if (29 == variableId) {
            setOrder((com.torberia.ar.modules.base.model.OrderService) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private OrderItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameters. Slot 1 is the only slot not listed
        // in sViewsWithIds, so mapBindings fills it from a tag.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.bookTimeText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flags to 4, so the first pass binds the text even when no order has been set.
        invalidateAll();
    }
}

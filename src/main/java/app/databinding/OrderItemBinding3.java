/*
 * Binds one order card to an Order. executeBindings reads the shop name, item count, pay flag,
 * state, thumbnail and state text, then picks which format strings to build for the count line and
 * the time line and whether the action button shows. The picks are made by adding branch bits to a
 * local copy of the flags, so only the string that will be shown is formatted. Bit 0x1 records a
 * new order from setOrder and 0x2 a full rebind from invalidateAll; every view is written whenever
 * either is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torberia.ar.BR;
import com.torberia.ar.R;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.base.model.Order;

import app.binding.BindingAdapters;

public class OrderItemBinding3 extends OrderItemBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 7 to 10 of the 11-slot array are found by id; slot 0 is the CardView root passed as
     * orderCard, and productIcon in slot 2 is kept here because the super call does not take it.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.icon, 7);
        viewIds.put(com.torberia.ar.R.id.order_state_desc, 8);
        viewIds.put(com.torberia.ar.R.id.product_icon, 9);
        viewIds.put(com.torberia.ar.R.id.amount, 10);
    }
    @NonNull
    private final ImageView productIcon;
    private long dirtyFlags = -1;
    public OrderItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    private OrderItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (CardView) bindings[0]
                , (ImageView) bindings[7]
                , (MaterialButton) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (CardView) bindings[9]
                , (MaterialButton) bindings[6]
                , (TextView) bindings[3]
        );
        this.orderCard.setTag(null);
        this.actionButton.setTag(null);
        this.productIcon = (ImageView) bindings[2];
        this.productIcon.setTag(null);
        this.shopNameText.setTag(null);
        this.bookInfoText.setTag(null);
        this.orderStateButton.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 29 is accepted, for setOrder; any other id returns false.
        if (29 == variableId) {
            setOrder((Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable Order order) {
        this.order = order;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int numOrder = 0;
        Order order = this.order;
        boolean booksNum1NumOne = false;
        boolean stateOrder2 = false;
        int stateOrder = 0;
        java.lang.String shopNameOrder = null;
        java.lang.String thumbOrder = null;
        java.lang.String stringOrderBooksNumNumOrder = null;
        boolean paySuccessOrder = false;
        boolean canReLinkGoneOrder = false;
        java.lang.String orderStateDescOrder = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order the defaults stand: num 0, paySuccess false, state 0 and null
                // strings.
                if (order != null) {
                    // read order.shopName
                    shopNameOrder = order.getShopName();
                    // read order.num
                    numOrder = order.getNum();
                    // read order.paySuccess
                    paySuccessOrder = order.getPaySuccess();
                    // read order.state
                    stateOrder = order.getState();
                    // read order.thumb
                    thumbOrder = order.getThumb();
                    // read order.orderStateDesc2
                    orderStateDescOrder = order.getOrderStateDesc2();
                }
            // Branch bits go only into the local copy: 0x20 when paid, else 0x10, choosing which
            // time string is built.
            if((dirtyFlags & 0x3L) != 0) {
                if(paySuccessOrder) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read order.num==1
            booksNum1NumOne = (numOrder)==(1);
            // read order.state==2
            stateOrder2 = (stateOrder)==(2);
            // 0x8 when num is 1, else 0x4: one item shows the customer-name string, any other
            // count the item-count string. Example: num 3 sets 0x4, so booksNumText is
            // order_book_num formatted with 3.
            if((dirtyFlags & 0x3L) != 0) {
                if(booksNum1NumOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // 0x80 when state is 2, else 0x40; 0x40 is what lets stateOrder1 test for state 1
            // below.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateOrder2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // read @string/order_detail_user_name(order.customerName)
        java.lang.String stringOrderDetailUserNameOrderCustomerName = null;
        if ((dirtyFlags & 0x8L) != 0) {
            // read order.customerName
            String customerNameOrder = order != null ? order.getCustomerName() : null;
            // customerName is read only in this branch, as null when order is null, and formatted
            // into order_detail_user_name.
            stringOrderDetailUserNameOrderCustomerName = this.bookInfoText.getResources().getString(com.torberia.ar.R.string.order_detail_user_name, customerNameOrder);
        }
        // read @string/order_create_time2(order.subscribeTime)
        String subscribeTimeText = null;
        if ((dirtyFlags & 0x20L) != 0) {
            long subscribeTimeOrder = order != null ? order.getSubscribeTime() : 0L;
            // Only when paid: subscribeTime, 0 for a null order, is formatted with
            // order_create_time2.
            subscribeTimeText = this.timeText.getResources().getString(com.torberia.ar.R.string.order_create_time2, subscribeTimeOrder);
        }
        // read @string/order_book_num(order.num)
        String booksNumText = (dirtyFlags & 0x4L) != 0
                ? this.bookInfoText.getResources().getString(com.torberia.ar.R.string.order_book_num, numOrder) : null;
        // read @string/order_create_time(order.createTime)
        String createTimeText = null;
        if ((dirtyFlags & 0x10L) != 0) {
            long createTimeOrder = order != null ? order.getCreateTime() : 0L;
            // Only when unpaid: createTime is formatted with order_create_time, so the pay flag
            // decides which of the two time strings exists.
            createTimeText = this.timeText.getResources().getString(com.torberia.ar.R.string.order_create_time, createTimeOrder);
        }
        // read order.state==1
        boolean stateOrder1 = (dirtyFlags & 0x40L) != 0 && stateOrder == 1;
        // With a pending bind, the count line takes whichever string its branch bit built, and the
        // time line becomes the subscribe-time string when paid. canReLinkGoneOrder is true for
        // state 2 or, through stateOrder1, state 1, so state 0, 3 or any other value gives false.
        // Example: state 1 sets 0x40, stateOrder1 is true, and true goes to setGoneUnlessBoolean.
        if ((dirtyFlags & 0x3L) != 0) {
            stringOrderBooksNumNumOrder = booksNum1NumOne ? stringOrderDetailUserNameOrderCustomerName : booksNumText;
            if (paySuccessOrder) {
                createTimeText = subscribeTimeText;
            }
            canReLinkGoneOrder = stateOrder2 ? true : stateOrder1;
        } else {
            // With no pending bits both derived strings are cleared and nothing below is written.
            createTimeText = null;
            stringOrderBooksNumNumOrder = null;
        }
        // Every view is rewritten on each pass that has 0x1 or 0x2 set; the thumbnail goes to
        // bindImage with fixed remaining arguments.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setGoneUnlessBoolean(this.actionButton, canReLinkGoneOrder);

            BindingAdapters.bindImage(this.productIcon, thumbOrder, false, null, 0f, null);

            TextViewBindingAdapter.setText(this.shopNameText, shopNameOrder);

            TextViewBindingAdapter.setText(this.bookInfoText, stringOrderBooksNumNumOrder);

            TextViewBindingAdapter.setText(this.orderStateButton, orderStateDescOrder);

            TextViewBindingAdapter.setText(this.timeText, createTimeText);

        }

    }
}

/*
 * Binds an order detail screen's views to an observable order view model and sends four clicks to
 * one shared handler. setOrder registers the model as observed field 0, so its property changes
 * reach onFieldChange, which marks one dirty bit per property; setClickHandler and invalidateAll
 * mark their own bits. executeBindings takes a snapshot of those bits, recomputes only the texts
 * and visibilities whose masks meet it, and pushes them to the views. The visibility rules come
 * from the order's state, head count and pay result and from the model's refresh flag, with extra
 * local bits steering later branches of the same pass.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Order;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;
import app.order.viewmodel.OrderPayViewModel;

/**
 * Implements the click dispatch interface so the four PositionClickListener callbacks built in the
 * constructor call onClick here with their position number.
 */
public class OrderDetailBinding2 extends ItemCardBinding implements PositionClickListener.ViewClickListener {

    /**
     * No included layouts, so mapBindings resolves only tagged views and the ids listed in
     * viewIdMap.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array, 16 through 27;
     * the lower slots hold the root and the tagged views.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 16);
        viewIdMap.put(com.torberia.ar.R.id.icon, 17);
        viewIdMap.put(com.torberia.ar.R.id.title, 18);
        viewIdMap.put(R.id.card1, 19);
        viewIdMap.put(R.id.card2, 20);
        viewIdMap.put(R.id.shop_name2, 21);
        viewIdMap.put(R.id.rule, 22);
        viewIdMap.put(R.id.phone, 23);
        viewIdMap.put(R.id.item_service, 24);
        viewIdMap.put(R.id.service_title, 25);
        viewIdMap.put(R.id.recycler_view, 26);
        viewIdMap.put(R.id.order_title, 27);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * One fixed wrapper per clickable view, each holding the position number that onClick switches
     * on; executeBindings attaches them only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener callback3;
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback4;
    @Nullable
    private final View.OnClickListener callback2;
    /**
     * Shown only while the order state is 1.
     */
    @NonNull
    private final MaterialCardView statusCard;
    /**
     * Holds the formatted head count; it is visible only for an existing order whose count is
     * above 1.
     */
    @NonNull
    private final TextView userNumText;
    /**
     * Pending-change bits shared by the setters, onFieldChange and executeBindings, always read
     * and written under this object's lock. Bit 1 is the whole order, 2 the click handler, 4 to
     * 128 single model properties and 256 a full rebind; the start value of -1 marks everything
     * pending until the constructor's invalidateAll replaces it with 256.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree into a 28-slot array, which the private constructor
     * casts into fields.
     */
    public OrderDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 28, includedLayouts, viewIdMap));
    }

    /**
     * Turns a property id of the observed model into a dirty bit and returns true so a rebind is
     * scheduled; an unknown id returns false and causes no work. Id 0 sets bit 1, which every
     * section mask in executeBindings contains, so a whole-object change refreshes everything.
     * Example: id 73 sets bit 64, and of the section masks only 0x141 contains it, so only the pay
     * amount text is recomputed.
     */
    private boolean onOrderFieldChanged(OrderPayViewModel item, int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (propertyId == 64) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (propertyId == 65) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (propertyId == 26) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (propertyId == 34) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        } else if (propertyId == 73) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        } else if (propertyId == 84) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Every position forwards to the same clickHandler, read at click time, so a handler set later
     * takes effect without reattaching listeners, and the handler tells the views apart through v.
     * A null handler makes the click do nothing, and a position outside 1 to 4 is ignored.
     */
    @Override
    public final void onClick(int viewIdPosition, View v) {
        switch (viewIdPosition) {
            case 1:
                View.OnClickListener listener = clickHandler;
                boolean isNull = listener != null;
                if (isNull) {
                    listener.onClick(v);
                }
                break;
            case 2:
                View.OnClickListener listener2 = clickHandler;
                boolean isNull2 = listener2 != null;
                if (isNull2) {
                    listener2.onClick(v);
                }
                break;
            case 3:
                View.OnClickListener listener3 = clickHandler;
                boolean isNull3 = listener3 != null;
                if (isNull3) {
                    listener3.onClick(v);
                }
                break;
            case 4:
                View.OnClickListener listener4 = clickHandler;
                boolean isNull4 = listener4 != null;
                if (isNull4) {
                    listener4.onClick(v);
                }
                break;
        }
    }

    /**
     * Sets bit 2, but no mask in executeBindings tests it, so a new handler changes no view; the
     * callbacks read the field when they are clicked.
     */
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    /**
     * Registering the model as local field 0 subscribes this binding to its property changes,
     * which arrive through onFieldChange; bit 1 then forces every order section to be recomputed.
     */
    public void setOrder(@Nullable OrderPayViewModel order) {
        updateRegistration(0, order);
        this.item = order;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Each guarded section runs only if its mask meets the snapshot: 0x131 is the coupon text
     * (bits 1, 16, 32, 256), 0x105 the order fields and visibilities (bits 1, 4, 256), 0x141 the
     * pay amount, 0x109 the total amount, 0x181 the refund text and 0x100 the listeners. Bits from
     * 0x200 upward are set only on the local copy to record intermediate booleans and are never
     * stored back.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderPayViewModel item = this.item;
        Order orderValue = null;
        int orderNum;
        int orderState;
        boolean orderExist;
        boolean refreshDisabled;
        boolean statusCardVisible;
        String createTimeText;
        boolean stockVisible;
        String totalAmountText;
        String couponAmountText;
        String userNumString;
        Spanned refundText;
        String orderNoText;
        String shopName;
        String payAmountText;
        // 0x1fd is every field bit except 2, so a pass caused only by a new click handler skips
        // all computation and every view-setting block.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if ((dirtyFlags & 0x131L) != 0) {
                String discountText;
                String couponName;
                if (item != null) {
                    discountText = item.getDiscountText();
                    couponName = item.getCouponName();
                } else {
                    discountText = null;
                    couponName = null;
                }
                // When item is null, both format arguments are null and are passed to getString as
                // they are.
                couponAmountText = this.note.getResources().getString(R.string.order_coupon_amount, couponName, discountText);
            } else {
                couponAmountText = null;
            }
            // Reads the order and the refresh flag once; a null model or a null order falls back
            // to state 0, count 0 and create time 0.
            if ((dirtyFlags & 0x105L) != 0) {
                boolean refreshEnabled;
                if (item != null) {
                    orderValue = item.getOrder();
                    refreshEnabled = item.isRefreshEnabled();
                } else {
                    orderValue = null;
                    refreshEnabled = false;
                }
                String orderNo;
                long createTime;
                if (orderValue != null) {
                    orderNum = orderValue.getNum();
                    orderNo = orderValue.getOrderNo();
                    orderState = orderValue.getState();
                    createTime = orderValue.getCreateTime();
                    shopName = orderValue.getShopName();
                } else {
                    createTime = 0L;
                    orderNo = null;
                    shopName = null;
                    orderState = 0;
                    orderNum = 0;
                }
                // These bits record orderExist and refreshDisabled on the local copy so later
                // steps can test them by mask: 0x10000 means the order exists and 0x1000 means
                // refresh is disabled.
                orderExist = orderValue != null;
                refreshDisabled = !refreshEnabled;
                if (orderExist) {
                    dirtyFlags |= 0x10000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x20000L;
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    dirtyFlags |= refreshDisabled ? 0x1000L : 0x800L;
                }
                // Example: an order with num 3 and state 1 yields the count text for 3, and
                // statusCardVisible is true.
                userNumString = this.userNumText.getResources().getString(R.string.order_detail_user_num, orderNum);
                orderNoText = this.subtitle.getResources().getString(R.string.order_no, orderNo);
                statusCardVisible = orderState == 1;
                createTimeText = this.title.getResources().getString(R.string.order_create_time, createTime);
            } else {
                userNumString = null;
                orderNoText = null;
                createTimeText = null;
                orderValue = null;
                shopName = null;
                statusCardVisible = false;
                refreshDisabled = false;
                orderState = 0;
                orderNum = 0;
                orderExist = false;
            }
            // Each remaining text is rebuilt only when its own property bit, the whole-order bit
            // or a full rebind is pending.
            if ((dirtyFlags & 0x141L) != 0) {
                String payPriceText = item != null ? item.getPayPriceText() : null;
                payAmountText = this.price.getResources().getString(R.string.order_pay_amount, payPriceText);
            } else {
                payAmountText = null;
            }
            if ((dirtyFlags & 0x109L) != 0) {
                String originalPriceText = item != null ? item.getOriginalPriceText() : null;
                totalAmountText = this.count.getResources().getString(R.string.order_total_amount, originalPriceText);
            } else {
                totalAmountText = null;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                long couponDeadline = item != null ? item.getCouponDeadline() : 0L;
                stockVisible = false;
                // The deadline goes in as a long format argument and the result is parsed as HTML
                // into a Spanned; a null model formats 0.
                refundText = Html.fromHtml(this.stock.getResources().getString(R.string.order_refund_tc2, couponDeadline));
            } else {
                stockVisible = false;
                refundText = null;
            }
        } else {
            // No model-related bit is pending, so every value takes its empty default, and the
            // view-setting blocks below are skipped under the same masks.
            stockVisible = false;
            userNumString = null;
            shopName = null;
            orderNoText = null;
            createTimeText = null;
            payAmountText = null;
            refundText = null;
            totalAmountText = null;
            couponAmountText = null;
            statusCardVisible = false;
            refreshDisabled = false;
            orderState = 0;
            orderNum = 0;
            orderExist = false;
        }
        // the user count is shown only for an existing order with more than one person
        boolean userNumVisible = (dirtyFlags & 0x10000L) != 0 && orderNum > 1;
        // True only for an existing order whose refresh is disabled; it gates reading the pay
        // result through bit 0x4000.
        boolean orderWithoutRefresh;
        if ((dirtyFlags & 0x105L) != 0) {
            orderWithoutRefresh = orderExist ? refreshDisabled : false;
            dirtyFlags |= orderWithoutRefresh ? 0x4000L : 0x2000L;
        } else {
            orderWithoutRefresh = false;
        }
        boolean isState2;
        // The state checks run only when refresh is disabled (bit 0x1000); otherwise every flag
        // derived from the state stays false and the refund view stays hidden.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (item != null) {
                orderValue = item.getOrder();
            }
            if (orderValue != null) {
                orderState = orderValue.getState();
            }
            isState2 = orderState == 2;
            dirtyFlags |= isState2 ? 0x1000000L : 0x800000L;
        } else {
            isState2 = false;
        }
        // Keeps the count hidden whenever the order section did not run or the order is null.
        if ((dirtyFlags & 0x105L) == 0 || !orderExist) {
            userNumVisible = false;
        }
        boolean paySuccess;
        // The pay result is read only for an existing order with refresh disabled; a null order
        // counts as unpaid.
        if ((dirtyFlags & 0x4000L) != 0 && orderValue != null) {
            paySuccess = orderValue.getPaySuccess();
        } else {
            paySuccess = false;
        }
        // Bit 0x800000 means the state is not 2, so this catches state 4, and the next block folds
        // state 2 back in, giving true for states 2 and 4.
        boolean isState2Or4 = (dirtyFlags & 0x800000L) != 0 && orderState == 4;
        if ((dirtyFlags & 0x105L) != 0) {
            if (!orderWithoutRefresh) {
                paySuccess = false;
            }
            dirtyFlags |= paySuccess ? 0x100000L : 0x80000L;
        } else {
            paySuccess = false;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (isState2) {
                isState2Or4 = true;
            }
            dirtyFlags |= isState2Or4 ? 0x400000L : 0x200000L;
        } else {
            isState2Or4 = false;
        }
        // The same chaining: bit 0x200000 means the state is neither 2 nor 4, so this adds state
        // -2, and the block after it folds the earlier result in.
        boolean isState2Or4OrMinus2 = (dirtyFlags & 0x200000L) != 0 && orderState == -2;
        // the card is shown for a paid single-person order
        boolean cardVisible = (dirtyFlags & 0x100000L) != 0 && orderNum == 1;
        // Example: refresh disabled, paid and num 1 gives true; num 2, an unpaid order or refresh
        // enabled gives false and hides the card.
        if ((dirtyFlags & 0x105L) == 0 || !paySuccess) {
            cardVisible = false;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (isState2Or4) {
                isState2Or4OrMinus2 = true;
            }
            dirtyFlags |= isState2Or4OrMinus2 ? 0x400L : 0x200L;
        } else {
            isState2Or4OrMinus2 = false;
        }
        // state 2, 4, -2 or -4
        boolean refundState = (dirtyFlags & 0x200L) != 0 && orderState == -4;
        // Trace for state -2 with refresh disabled: 0x800000, then 0x200000, then 0x400 are set,
        // isState2Or4OrMinus2 is true, so refundState becomes true here.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (isState2Or4OrMinus2) {
                refundState = true;
            }
        } else {
            refundState = false;
        }
        // The refund view shows only when refresh is disabled and refundState holds; otherwise the
        // false default from the earlier sections stays.
        if ((dirtyFlags & 0x105L) != 0 && refreshDisabled) {
            stockVisible = refundState;
        }
        // The callbacks never change, so they are attached only on a full rebind (bit 256), which
        // the constructor triggers.
        if ((dirtyFlags & 0x100L) != 0) {
            this.image.setOnClickListener(this.callback2);
            this.badge.setOnClickListener(this.callback1);
            this.actionButton.setOnClickListener(this.callback3);
            this.buyButton.setOnClickListener(this.callback4);
        }
        // All these visibilities and texts come from the order section, so they share its mask;
        // tagContainer follows the same count flag as userNumText.
        if ((dirtyFlags & 0x105L) != 0) {
            BindingAdapters.setGoneUnlessBoolean(this.cardView, cardVisible);
            BindingAdapters.setGoneUnlessBoolean(this.statusCard, statusCardVisible);
            TextViewBindingAdapter.setText(this.userNumText, userNumString);
            BindingAdapters.setGoneUnlessBoolean(this.userNumText, userNumVisible);
            TextViewBindingAdapter.setText(this.title, createTimeText);
            TextViewBindingAdapter.setText(this.subtitle, orderNoText);
            BindingAdapters.setGoneUnlessBoolean(this.stock, stockVisible);
            TextViewBindingAdapter.setText(this.rating, shopName);
            BindingAdapters.setGoneUnlessBoolean(this.tagContainer, userNumVisible);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.price, payAmountText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.stock, refundText);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.count, totalAmountText);
        }
        if ((dirtyFlags & 0x131L) != 0) {
            TextViewBindingAdapter.setText(this.note, couponAmountText);
        }
    }

    /**
     * Any set bit, including the -1 start value, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 256 is contained in every section mask, so the next pass recomputes and rebinds everything,
     * listeners included.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the only one and holds the order model registered by setOrder; any other
     * field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOrderFieldChanged((OrderPayViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Id 61 takes the click handler and id 130 the order model; a value of the wrong type throws
     * ClassCastException, and any other id returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (130 == variableId) {
            setOrder((OrderPayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Casts the mapped slots into the superclass's view fields; the 1 tells ViewDataBinding there
     * is one observable local field.
     */
    private OrderDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (android.widget.ImageView) bindings[3],
                (com.google.android.material.card.MaterialCardView) bindings[19],
                (com.google.android.material.card.MaterialCardView) bindings[20],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[17],
                (com.google.android.material.card.MaterialCardView) bindings[9],
                (com.google.android.material.card.MaterialCardView) bindings[24],
                (com.google.android.material.button.MaterialButton) bindings[14],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[23],
                (androidx.recyclerview.widget.RecyclerView) bindings[26],
                (com.google.android.material.button.MaterialButton) bindings[15],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[18],
                (androidx.appcompat.widget.Toolbar) bindings[16],

                (android.widget.LinearLayout) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7]
        );
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the views are in fields.
        this.image.setTag(null);
        this.badge.setTag(null);
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        // The root, the status card and the count text are kept in this class rather than in the
        // superclass, from slots 0, 13 and 4.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusCard = (com.google.android.material.card.MaterialCardView) bindings[13];
        this.statusCard.setTag(null);
        this.userNumText = (android.widget.TextView) bindings[4];
        this.userNumText.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.price.setTag(null);
        this.buyButton.setTag(null);
        this.stock.setTag(null);
        this.rating.setTag(null);
        this.tagContainer.setTag(null);
        this.count.setTag(null);
        this.note.setTag(null);
        setRootTag(root);
        // listeners
        callback3 = new PositionClickListener(this, 3);
        callback1 = new PositionClickListener(this, 1);
        callback4 = new PositionClickListener(this, 4);
        callback2 = new PositionClickListener(this, 2);
        // Runs last so the first scheduled pass finds every field, including the four callbacks,
        // already assigned.
        invalidateAll();
    }

}

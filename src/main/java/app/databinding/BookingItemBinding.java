/*
 * Keeps a booking row's views in step with one ShopBookUser and sends taps on actionText to an
 * ItemClickListener. Setters store a value, set a dirty bit and request a rebind; executeBindings
 * then takes and clears the bits under the lock and rewrites only the views those bits cover. Bit
 * 0x1 marks a new booking, 0x2 a new handler and 0x4 a full refresh from invalidateAll.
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
import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;
import adapter.ItemClickListener;

import com.google.android.material.card.MaterialCardView;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.ShopBookUser;
import com.torberia.ar.modules.base.model.ShopTime;

public class BookingItemBinding extends BookingItemBindingBase implements PositionClickListener.ViewClickListener {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 8 to 12 of the 13-slot array from mapBindings hold views without binding
        // expressions; slots 0 to 7 are the views this class writes to.
        viewIds.put(R.id.title, 8);
        viewIds.put(com.torberia.ar.R.id.phone_label, 9);
        viewIds.put(com.torberia.ar.R.id.name_label, 10);
        viewIds.put(com.torberia.ar.R.id.remark_label, 11);
        viewIds.put(com.torberia.ar.R.id.amount, 12);
    }

    // views
    @NonNull
    private final MaterialCardView card;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Starts at -1, with every bit set, so work is reported as pending even before the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public BookingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }

    private BookingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[5]
                , (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[10]
                , (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[3]
                , (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[8]
        );
        this.couponLabel.setTag(null);
        this.couponText.setTag(null);
        this.actionText.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.remarkText.setTag(null);
        this.bookTimeText.setTag(null);
        setRootTag(root);
        // Created once with source id 1; executeBindings attaches it to actionText on a full
        // refresh.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, because 0x4 alone makes
            // executeBindings redo both the booking views and the click listener.
            dirtyFlags = 0x4L;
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
        // Id 29 takes the booking and id 61 the click handler; other ids return false, and a value
        // of the wrong type fails the cast.
        if (29 == variableId) {
            setBookUser((ShopBookUser) variable);
        }
        else if (61 == variableId) {
            setClickHandler((ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The booking is stored before bit 0x1 is set, so the requested rebind reads the new value.
     */
    @Override
    public void setBookUser(@Nullable ShopBookUser bookUser) {
        this.bookUser = bookUser;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which executeBindings never tests; the new handler still takes effect because
     * onClick reads the field at click time.
     */
    @Override
    public void setClickHandler(@Nullable ItemClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the shared flags inside the lock, so a setter running during this pass
        // sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String bookUserName = null;
        String bookUserRemark = null;
        long bookUserShopTimeTimestamp = 0;
        String bookTimeString = null;
        ShopBookUser bookUser = this.bookUser;
        String bookUserPhone = null;
        boolean bookUserCouponChecked = false;
        Coupon bookUserCoupon = null;
        boolean bookUserShopTimeNotNull = false;
        int bookUserServiceTime = 0;
        ShopTime bookUserShopTime = null;
        long bookUserBookEndTime = 0;

        // Mask 0x5 is 0x1 | 0x4, meaning a new booking or a full refresh. With a null booking
        // every value stays null, false or 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // The time string is formatted from serviceTime, the shop time's timestamp and
                // bookEndTime, in that order, with 0 for each missing value, even when the booking
                // is null.
                if (bookUser != null) {
                    // read bookUser.name
                    bookUserName = bookUser.getName();
                    // read bookUser.remark
                    bookUserRemark = bookUser.getRemark();
                    // read bookUser.phone
                    bookUserPhone = bookUser.getPhone();
                    // read bookUser.coupon
                    bookUserCoupon = bookUser.getCoupon();
                    // read bookUser.serviceTime
                    bookUserServiceTime = bookUser.getServiceTime();
                    // read bookUser.shopTime
                    bookUserShopTime = bookUser.getShopTime();
                    // read bookUser.bookEndTime
                    bookUserBookEndTime = bookUser.getBookEndTime();
                    // read bookUser.shopTime.timestamp
                    bookUserShopTimeTimestamp = (bookUserShopTime != null) ? bookUserShopTime.getTimestamp() : 0;
                }


                // read @string/shop_user_book_time2
                bookTimeString = bookTimeText.getResources().getString(com.torberia.ar.R.string.shop_user_book_time2, bookUserServiceTime, bookUserShopTimeTimestamp, bookUserBookEndTime);
            // read bookUser.coupon != null
            bookUserCouponChecked = (bookUserCoupon) != (null);
            // read bookUser.shopTime != null
            bookUserShopTimeNotNull = (bookUserShopTime) != (null);



                if (bookUserCouponChecked) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
        }
        // Narrows the coupon flag to isChecked. No coupon gives false and an unchecked coupon
        // gives false; only a present, checked coupon gives true for both coupon views.
        if (((dirtyFlags & 0x5L) != 0) && (bookUserCouponChecked)) {
                // read bookUser.coupon.isChecked()
                bookUserCouponChecked = (bookUserCoupon != null) ? bookUserCoupon.isChecked() : false;
        }

        // With a null booking the three texts get null; bookTimeText's visibility follows whether
        // shopTime is non-null.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setGoneUnlessBoolean(this.couponLabel, bookUserCouponChecked);
            BindingAdapters.setGoneUnlessBoolean(this.couponText, bookUserCouponChecked);
            TextViewBindingAdapter.setText(this.nameText, bookUserName);
            TextViewBindingAdapter.setText(this.phoneText, bookUserPhone);
            TextViewBindingAdapter.setText(this.remarkText, bookUserRemark);
            TextViewBindingAdapter.setText(this.bookTimeText, bookTimeString);
            BindingAdapters.setGoneUnlessBoolean(this.bookTimeText, bookUserShopTimeNotNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionText.setOnClickListener(clickListener);
        }
    }

    /**
     * sourceId is not read, as actionText is the only click source; the tapped view and the
     * current booking go to the handler, and nothing happens when no handler is set.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        ItemClickListener clickHandler = this.clickHandler;
        boolean hasClickHandler = false;
        ShopBookUser bookUser = this.bookUser;


        hasClickHandler = (clickHandler) != (null);
        if (hasClickHandler) {


            clickHandler.onItemClick(callbackArg, bookUser);
        }
    }
}

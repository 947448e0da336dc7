/*
 * Binds a CouponExchange model to three text views of a coupon layout: the coupon type name, the
 * model's name, and an expiry line formatted from its expiredAt value. The public constructor
 * locates the views with mapBindings, and the private one stores them, clears their tags and calls
 * invalidateAll so that a first pass runs. setCouponExchange and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits and pushes the values to the views. The model is never observed, so changes made
 * inside it show only after the setter or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.CouponExchange;

public class CouponExchangeBinding extends CouponExchangeBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the views that have ids but no binding expressions to slots 4 to 16 of the bindings
        // array; mapBindings fills slots 0 to 3 with the root and the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.titleH, 5);
        sViewsWithIds.put(R.id.subtitle2, 6);
        sViewsWithIds.put(R.id.coupon_bg, 7);
        sViewsWithIds.put(com.torberia.ar.R.id.line, 8);
        sViewsWithIds.put(R.id.label, 9);
        sViewsWithIds.put(R.id.free, 10);
        sViewsWithIds.put(R.id.amount, 11);
        sViewsWithIds.put(R.id.subtitle, 12);
        sViewsWithIds.put(com.torberia.ar.R.id.bottom, 13);
        sViewsWithIds.put(R.id.bottom_bg, 14);
        sViewsWithIds.put(R.id.exchange, 15);
        sViewsWithIds.put(R.id.close, 16);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public CouponExchangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots run from index 0 to 16: the root, three tagged views, and the thirteen
        // id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CouponExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.view.View) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that mapBindings used to find this view once the view has been mapped.
        this.couponTypeText.setTag(null);
        this.expiryDateText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings fills every view even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of ORing it in; 0x2 alone is enough because
                // executeBindings tests the mask 0x3, which covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id changes nothing and returns false.
        if (29 == variableId) {
            setCouponExchange((CouponExchange) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCouponExchange(@Nullable CouponExchange CouponExchange) {
        // Stores the model as given, null included; a null model makes the next pass write null
        // texts and an expiry formatted from 0.
        this.mCouponExchange = CouponExchange;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified under the BR.data id.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered with updateRegistration, so no field change reaches
        // this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under one lock, so a setter that runs during this pass sets
        // bits for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int expiredAt = 0;
        java.lang.String title = null;
        java.lang.String stringLevelExpiryDateDayD = null;
        com.torberia.ar.modules.base.model.CouponExchange couponExchange = this.mCouponExchange;
        java.lang.String couponName = null;

        // Either bit triggers the reads: 0x1 for a new model, 0x2 for invalidate-all. Right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the views get null texts and an
        // expiry formatted from 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (couponExchange != null) {
                    // read couponExchange.expiredAt
                    expiredAt = couponExchange.getExpiredAt();
                    // read couponExchange.couponTypeName
                    title = couponExchange.getCouponTypeName();
                    // read couponExchange.name
                    couponName = couponExchange.getName();
                }
                // read @string/level_expiry_date_day
                stringLevelExpiryDateDayD = expiryDateText.getResources().getString(R.string.level_expiry_date_day, expiredAt);
        }
        // Uses the same mask as the read block, so the three views are always written together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponTypeText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryDateText, stringLevelExpiryDateDayD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, couponName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): couponExchange
        flag 1 (0x2L): null
    flag mapping end*/
}

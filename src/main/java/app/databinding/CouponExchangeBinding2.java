/*
 * Shows one CouponExchange in a coupon card: its type name, its name and an expiry line built from
 * expiredAt. setCouponExchange stores the value, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings clears the flags under the lock and rewrites the
 * three texts when either bit is set. The other mapped views are only handed to the base class and
 * are never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.CouponExchange;

public class CouponExchangeBinding2 extends CouponExchangeBindingBase {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 4 to 10 of the 11-slot array hold views without binding expressions; slots 0 to 3
        // are the root and the three text views cast in the constructor.
        viewIds.put(R.id.bg2, 4);
        viewIds.put(R.id.label, 5);
        viewIds.put(R.id.free, 6);
        viewIds.put(R.id.amount, 7);
        viewIds.put(R.id.subtitle, 8);
        viewIds.put(R.id.exchange, 9);
        viewIds.put(R.id.amount2, 10);
    }

    /**
     * -1 marks everything as pending until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;

    public CouponExchangeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    private CouponExchangeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7], (TextView) bindings[10], (ShapeableImageView) bindings[4]
                , (TextView) bindings[1], (TextView) bindings[2], (MaterialButton) bindings[9]
                , (TextView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[5]
                , (TextView) bindings[8], (TextView) bindings[3]
        );
        this.couponTypeText.setTag(null);
        this.expiryText.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Only variable id 29 is accepted; it is cast to CouponExchange, so a value of another
        // type throws.
        if (29 == variableId) {
            setCouponExchange((CouponExchange) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCouponExchange(@Nullable CouponExchange couponExchange) {
        // The coupon is assigned before it is flagged, so the scheduled pass reads the new coupon.
        this.couponExchange = couponExchange;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CouponExchange couponExchange = this.couponExchange;
        int expiredAt = 0;
        String expiryDateText = null;
        String couponTypeName = null;
        String name = null;

        // Mask 0x3 covers a new coupon (0x1) and a full refresh (0x2). With a null coupon
        // expiredAt stays 0, so the expiry text is still formatted, with 0, while the type and
        // name texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {





                if (couponExchange != null) {
                    // read couponExchange.expiredAt
                    expiredAt = couponExchange.getExpiredAt();
                    // read couponExchange.couponTypeName
                    couponTypeName = couponExchange.getCouponTypeName();
                    // read couponExchange.name
                    name = couponExchange.getName();
                }


                // read @string/level_expiry_date_day
                expiryDateText = expiryText.getResources().getString(R.string.level_expiry_date_day, expiredAt);
        }
        // Uses the same mask as the read step, so views are written only when their values were
        // just read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.couponTypeText, couponTypeName);
            TextViewBindingAdapter.setText(this.expiryText, expiryDateText);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
}

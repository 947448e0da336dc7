/*
 * Binds four text values onto a coupon card. Each text setter stores its string, sets one dirty
 * bit and schedules a rebind, and executeBindings later formats and writes only the texts whose
 * bits are set. The bit field mDirtyFlags is the state shared between the setters and the bind
 * pass, and it is read and cleared under the object's lock. The constructor maps the views, clears
 * their tags and calls invalidateAll before any pass, so every text is written once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class CouponBinding extends CardInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expression, and mapBindings places them in slots 5 to
        // 8 of the nine-slot array. The views that get values are in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_title, 5);
        sViewsWithIds.put(com.torberia.ar.R.id.line, 6);
        sViewsWithIds.put(R.id.order, 7);
        sViewsWithIds.put(R.id.total, 8);
    }
    // views
    @NonNull
    private final TextView mOrderView;

    // flag mapping
    private long mDirtyFlags = -1L;

    public CouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 covers the five bound views plus the four id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the layout's binding markers once mapBindings has found the
        // views; setRootTag then ties the root view to this binding.
        this.cardView.setTag(null);
        this.mOrderView = (android.widget.TextView) bindings[2];
        this.mOrderView.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // 0x20 matches every mask in executeBindings (0x21, 0x24, 0x28, 0x30), so the first pass
        // writes all four texts even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit alone, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id not matched below leaves variableSet false, and nothing is stored.
        if (26 == variableId) {
            setFirstText((String) variable);
        }
        else if (61 == variableId) {
            setListener((adapter.ItemClickListener) variable);
        }
        else if (34 == variableId) {
            setSecondText((String) variable);
        }
        else if (65 == variableId) {
            setThirdText((String) variable);
        }
        else if (73 == variableId) {
            setFourthText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstText(@Nullable String FirstText) {
        this.mTitle = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.couponTypeName);
        super.requestRebind();
    }
    @Override
    public void setSecondText(@Nullable String SecondText) {
        this.mCoupon = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.discountPrice);
        super.requestRebind();
    }
    @Override
    public void setThirdText(@Nullable String ThirdText) {
        this.mTotal = ThirdText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.originalPrice);
        super.requestRebind();
    }
    @Override
    public void setFourthText(@Nullable String FourthText) {
        this.mPrice = FourthText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    /**
     * Only stores the listener. It sets no dirty bit and makes no rebind request, so changing the
     * listener alone does not start a bind pass.
     */
    public void setListener(@Nullable adapter.ItemClickListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets fresh bits
            // for the next pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String mTitle = this.mTitle;
        java.lang.String mCoupon = this.mCoupon;
        java.lang.String mTotal = this.mTotal;
        java.lang.String mPrice = this.mPrice;
        java.lang.String textViewResourcesGetStringCouponVa = null;
        java.lang.String subtitleTextResourcesGetStringMone = null;
        java.lang.String titleTextResourcesGetStringMoneyF = null;

        // 0x24 joins secondText (0x4) with the full-refresh bit. For example, after only
        // setSecondText, dirtyFlags is 0x4: 0x4 & 0x24 is nonzero, so the coupon string is
        // formatted. But 0x4 & 0x28 and 0x4 & 0x30 are zero, so the other two formatted texts are
        // left as they were.
        if ((dirtyFlags & 0x24L) != 0) {

            textViewResourcesGetStringCouponVa = titleText.getResources().getString(R.string.coupon_value_format_2, mCoupon);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            subtitleTextResourcesGetStringMone = subtitleText.getResources().getString(R.string.money_format_2, mTotal);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            titleTextResourcesGetStringMoneyF = priceText.getResources().getString(R.string.money_format_2, mPrice);
        }
        // firstText goes to mOrderView unformatted, gated by its own bit 0x1 plus full refresh.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderView, mTitle);
        }
        // Each formatted string is computed above and applied here under the same mask, so a view
        // is never set from a value this pass did not compute.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, titleTextResourcesGetStringMoneyF);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextResourcesGetStringMone);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textViewResourcesGetStringCouponVa);
        }
    }
    /* flag mapping
        flag 0 (0x1L): firstText
        flag 2 (0x4L): secondText
        flag 3 (0x8L): thirdText
        flag 4 (0x10L): fourthText
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds a ShopBookViewModel to a coupon detail screen: a formatted discount line in titleText,
 * shown only when the discount is above zero, a formatted pay price in descriptionText, and a buy
 * button wired to a click listener. The product is registered as an observed object, so its change
 * notifications mark only the affected views dirty. Setters and those notifications set bits in
 * mDirtyFlags and request a rebind; executeBindings takes the bits and recomputes only the values
 * whose masks they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.BabushkaText;
import com.torberia.ar.modules.shop.ShopBookViewModel;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;

public class CouponListBindingImpl extends ScrollableDetailBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    @Nullable
    private final View.OnClickListener mBuyButtonCallback;
    @NonNull
    private final CoordinatorLayout mRootLayout;
    /**
     * Bits: 0x1 product replaced or fully changed, 0x2 click listener, 0x4 and 0x8 product fields
     * 118 and 119, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    public CouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed product that setProduct
        // registers.
        super(bindingComponent, root, 1
                , (BabushkaText) bindings[1]
                , (TextView) bindings[2]
                , (MaterialButton) bindings[3]
                , (NestedScrollView) bindings[5]
                , (RecyclerView) bindings[6]
                , (Toolbar) bindings[4]
        );
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.buyButton.setTag(null);
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mBuyButtonCallback = new PositionClickListener(this, 1);
        // Runs last, so the first binding pass sees mBuyButtonCallback and attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 61 is the listener and 130 the product; any other id returns false and changes
        // nothing.
        if (61 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (130 == variableId) {
            setProduct((ShopBookViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 is in none of the masks in executeBindings, so a new listener redraws
            // nothing; onClick reads the field when the button is pressed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setProduct(@Nullable ShopBookViewModel Product) {
        // updateRegistration(0, ...) moves the observer in slot 0 from the old product to this
        // one, so later property changes on it reach onFieldChange with localFieldId 0.
        updateRegistration(0, Product);
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onCouponChanged((ShopBookViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onCouponChanged(ShopBookViewModel Coupon, int fieldId) {
        // fieldId 0 means every property changed and maps to 0x1. 118 dirties 0x4, which only the
        // pay-price mask 0x15 includes, and 119 dirties 0x8, which only the discount-text mask
        // 0x19 includes. Returning true tells the base class a rebind is needed; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        double couponDiscountJava = 0;
        boolean couponDiscountJavaBooleanCompareJava = false;
        String payPriceFormatted = null;
        String discountTextValue = null;
        String payPriceValue = null;
        String discountFormatted = null;

        // 0x1d is the union of every product-dependent bit plus the full-rebind bit, so a listener
        // change alone (0x2) skips all of this.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: only field 119 changed, so dirtyFlags is 0x8. 0x19 matches but 0x11 and
            // 0x15 do not, so only the discount text is re-read and only titleText's text is set.
            if ((dirtyFlags & 0x19L) != 0) {
                if (product != null) {
                    discountTextValue = product.getDiscountText();
                }

                // The string is formatted even when product is null, with a null argument.
                discountFormatted = this.titleText.getResources().getString(R.string.coupon_value_format2, discountTextValue);
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (product != null) {
                    couponDiscountJava = product.getDiscount();
                }

                // A null product leaves the discount at 0, so the comparison yields false.
                couponDiscountJavaBooleanCompareJava = (couponDiscountJava) > (0);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (product != null) {
                    payPriceValue = product.getPayPriceText();
                }

                payPriceFormatted = this.descriptionText.getResources().getString(R.string.money_format_4, payPriceValue);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, payPriceFormatted);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, discountFormatted);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // titleText's text follows field 119, while its visibility follows only a
            // whole-product change or a full rebind.
            BindingAdapters.setGoneUnlessBoolean(this.titleText, couponDiscountJavaBooleanCompareJava);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The buy button's listener is attached only on the full-rebind bit, once after
            // construction.
            this.buyButton.setOnClickListener(this.mBuyButtonCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;


        // Only one callback exists, so sourceId is not checked; the click goes to clickListener
        // with the buy button view, or is dropped when no listener is set.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
}

/*
 * Binds one shop service row, declaring its own view fields instead of inheriting them. Four views
 * are public for the adapter to fill. The name and coupon views are private because only
 * executeBindings writes them. setService, or setVariable with id 95, stores the service, sets bit
 * 0x1 and requests a rebind. executeBindings then writes the service's name and coupon name and
 * applies the visibility adapter to the coupon view.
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

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ShopService;

import app.binding.BindingAdapters;

/**
 * A service row of the shop detail (item_shop_service): the service's name and coupon label are
 * bound (slots 1 and 2); the adapter fills subtitle, prices and discount.
 */
public class ShopServiceItemBinding extends ViewDataBinding {
    /**
     * Only the adapter-filled views, slots 3 to 6, need an id lookup. Slots 1 and 2 come from the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.original_price, 5);
        sViewsWithIds.put(R.id.discount, 6);
    }
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView originalPriceView;
    @NonNull
    public final TextView discountView;
    private final TextView nameView;
    private final TextView couponView;
    private ShopService mService;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, the only bit
     * this class tests.
     */
    private long mDirtyFlags = -1L;

    public ShopServiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, the two bound texts at 1 and 2, and the adapter's four views at
        // 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ShopServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each index must match the id table and the layout tags. A wrong index casts the wrong
        // view.
        itemLayout = (ConstraintLayout) bindings[0];
        nameView = (TextView) bindings[1];
        couponView = (TextView) bindings[2];
        subtitleView = (TextView) bindings[3];
        priceView = (TextView) bindings[4];
        originalPriceView = (TextView) bindings[5];
        discountView = (TextView) bindings[6];
        // Only the views whose tags served as binding markers have them cleared.
        itemLayout.setTag(null);
        nameView.setTag(null);
        couponView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setService(@Nullable ShopService service) {
        mService = service;
        synchronized (this) {
            // The OR keeps any pending invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.service);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same single bit as setService, because a full rebind and a service change
            // do the same work.
            mDirtyFlags = 0x1L;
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
        if (95 == variableId) {
            setService((ShopService) variable);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock lets a concurrent setService set the
            // bit again, and the next pass picks it up.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The coupon name is read once and used both as the text and for the visibility call.
            String coupon = mService != null ? mService.getCouponName() : null;
            TextViewBindingAdapter.setText(nameView, mService != null ? mService.getName() : null);
            TextViewBindingAdapter.setText(couponView, coupon);
            // Passes the same coupon value to the project's visibility adapter after the text is
            // set.
            BindingAdapters.setGoneUnlessText(couponView, coupon);
        }
    }
}

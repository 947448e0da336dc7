/*
 * Binds an order line item to an OrderSpecVO: a thumbnail image and four text views for count,
 * price, spec title and goods title under a ConstraintLayout root. setOrderSpec, or setVariable
 * with id 29, stores the object and sets dirty bit 0x1, and invalidateAll sets 0x2. On a rebind,
 * executeBindings reads the fields, formats the price through a string resource and the count with
 * an "x" prefix. It then loads the thumbnail through BindingAdapters.bindImage and sets the four
 * texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;

public class OrderSpecItemBinding2 extends OrderSpecItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public OrderSpecItemBinding2(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setOrderSpec(@Nullable final OrderSpecVO orderSpec) {
        this.orderSpec = orderSpec;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final OrderSpecVO orderSpec = this.orderSpec;
        final long changed = dirtyFlags & 0x3L;
        String formatPrice = null;
        String thumb = null;
        String goodsTitle = null;
        String specTitle = null;
        String priceLabel = null;
        String countLabel = null;
        if (changed != 0L) {
            // Defaults for a null orderSpec: a count of 0, and a null price passed to the format
            // string.
            int num = 0;
            if (orderSpec != null) {
                thumb = orderSpec.getThumb();
                formatPrice = orderSpec.getFormatPrice();
                num = orderSpec.getNum();
                goodsTitle = orderSpec.getGoodsTitle();
                specTitle = orderSpec.getSpecTitle();
            }
            // formatPrice is the format argument of R.string.label_amount1, resolved from the
            // price view's resources.
            priceLabel = this.priceText.getResources().getString(R.string.label_amount1, formatPrice);
            // Example: num 3 gives "x3"; a null orderSpec gives "x0".
            countLabel = "x" + String.valueOf(num);
        }
        if (changed != 0L) {
            // Passes the image URL, false, null, the keyLine_1 dimension as a float pixel value,
            // and null, and leaves the loading itself to BindingAdapters.
            BindingAdapters.bindImage(this.thumbImage, thumb, false, null, this.thumbImage.getResources().getDimension(R.dimen.keyLine_1), null);
            TextViewBindingAdapter.setText(this.countText, countLabel);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
            TextViewBindingAdapter.setText(this.specTitleText, specTitle);
            TextViewBindingAdapter.setText(this.goodsTitleText, goodsTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask, so a full pass rebinds from the current orderSpec
            // even if none was ever set.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object orderSpec) {
        boolean handled;
        // Id 29 is the only variable this layout binds; any other id returns false.
        if (29 == variableId) {
            this.setOrderSpec((OrderSpecVO)orderSpec);
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    private OrderSpecItemBinding2(final DataBindingComponent component, final View view, final Object[] array) {
        super(component, view, 0, (ImageView)array[1], (TextView)array[4], (TextView)array[5], (TextView)array[3], (TextView)array[2]);
        // This all-ones value is replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Each setTag(null) clears the marker that mapBindings used to find that view in the
        // six-slot array.
        this.thumbImage.setTag(null);
        (this.mRootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.countText.setTag(null);
        this.priceText.setTag(null);
        this.specTitleText.setTag(null);
        this.goodsTitleText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

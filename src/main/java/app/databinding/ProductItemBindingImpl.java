/*
 * Binds a Product into a product card. setProduct stores the product and sets bit 0x1 of
 * mDirtyFlags. executeBindings, run after requestRebind, takes and clears the flags under the
 * lock, and if that bit is set it writes the title, a sold-count label and the thumbnail.
 * invalidateAll sets the same bit, so a full redraw does the same work as a new product. No field
 * is observed (the local field count is 0), so changes inside a Product appear only after
 * setProduct or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Product;

import app.binding.BindingAdapters;

/**
 * Binding of item_product: the picture, title and buyer count of the set Product (the adapter
 * writes the price into productName itself). Slots 1 to 4 are bound, 5 to 8 found by id.
 */
public class ProductItemBindingImpl extends ProductItemBinding {
    /**
     * Only slots 4 and 5 come from ids. Slots 0 to 3 of the 6-slot array are filled by mapBindings
     * without an id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.product_name, 4);
        sViewsWithIds.put(R.id.product_button, 5);
    }
    /**
     * Starting with every bit set makes hasPendingBindings report true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two nulls leave those base-class views uncaptured. The card comes from slot 0, the
        // image from slot 1 and the two bound texts from slots 2 and 3.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , null
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.TextView) bindings[3]
                , null);
        // Clears the tags on the four bound views once they have been mapped.
        this.productImage.setTag(null);
        this.productPrice.setTag(null);
        this.productBadge.setTag(null);
        this.productCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProduct(@Nullable Product product) {
        this.product = product;
        synchronized (this) {
            // OR keeps any bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than ORing into them; 0x1 is the only bit that
            // executeBindings tests.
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
            // The flags are read and reset in one locked step. A setProduct that runs during this
            // pass sets the bit again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            Product product = this.product;
            TextViewBindingAdapter.setText(this.productPrice, product != null ? product.getTitle() : null);
            // For example, getTotalBuy() of 12 gives 已售12件. A null product sets all three views to
            // null.
            TextViewBindingAdapter.setText(this.productBadge, product != null ? "已售" + product.getTotalBuy() + "件" : null);
            // The keyLine_1 dimension is read from resources in pixels and passed to bindImage
            // along with the thumbnail.
            BindingAdapters.bindImage(this.productImage, product != null ? product.getThumb() : null, false, null,
                    productImage.getResources().getDimension(R.dimen.keyLine_1), null);
        }
    }
}

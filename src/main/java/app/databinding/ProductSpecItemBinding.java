/*
 * Binds a product-spec list row to a ProductSpec and an ItemClickListener. It sets texts, colors,
 * a thumbnail, selection state and visibility flags from the spec, and routes taps on four views
 * back to the listener. setProductSpec (id 29) sets dirty bit 0x1, setItem (id 61) sets 0x2, and
 * invalidateAll sets 0x4. executeBindings refreshes the spec-driven views on 0x1 or 0x4 and
 * attaches the four click listeners only on 0x4. Each listener is a PositionClickListener carrying
 * a number from 1 to 4 that comes back into onClick, which reads the current item and spec at tap
 * time, so a later setItem takes effect without rebinding any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;
import adapter.ItemClickListener;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ProductSpec;

public class ProductSpecItemBinding extends ProductSpecBinding implements PositionClickListener.ViewClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TextView mStatusView;
    @NonNull
    private final ConstraintLayout mSelectLayout;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ProductSpecItemBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Callback 1 sits on container, 2 on image, 3 on icon and 4 on removeButton. Every case
     * forwards the tapped view and the current productSpec, which may be null, and does nothing
     * when no item listener is set.
     */
    @Override
    public final void onClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 1: {
                final ItemClickListener item = this.item;
                final ProductSpec productSpec = this.productSpec;
                if (item != null) {
                    item.onItemClick(view, productSpec);
                }
                break;
            }
            case 2: {
                final ItemClickListener item = this.item;
                final ProductSpec productSpec = this.productSpec;
                if (item != null) {
                    item.onItemClick(view, productSpec);
                }
                break;
            }
            case 3: {
                final ItemClickListener item = this.item;
                final ProductSpec productSpec = this.productSpec;
                if (item != null) {
                    item.onItemClick(view, productSpec);
                }
                break;
            }
            case 4: {
                final ItemClickListener item = this.item;
                final ProductSpec productSpec = this.productSpec;
                if (item != null) {
                    item.onItemClick(view, productSpec);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setProductSpec(@Nullable final ProductSpec productSpec) {
        this.productSpec = productSpec;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable final ItemClickListener item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // setItem only notifies and marks bit 0x2; no view reads the listener, because onClick
        // looks it up when a tap happens.
        this.notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProductSpec productSpec = this.productSpec;
        // The 0x5 mask picks up a new spec (0x1) or a full pass (0x4); a lone setItem (0x2) falls
        // outside it and changes no view.
        final long changed = dirtyFlags & 0x5L;
        String title = null;
        String name = null;
        String thumb = null;
        String qtyText = null;
        boolean checked = false;
        boolean available = false;
        boolean showStatus = false;
        int nameColor = 0;
        int priceColor = 0;
        int countColor = 0;
        if (changed != 0L) {
            int qty = 0;
            int state = 0;
            // With a null spec, qty and state stay 0, so the row gets "0", an unselected image and
            // the unavailable styling.
            if (productSpec != null) {
                title = productSpec.getTitle();
                qty = productSpec.getQty();
                checked = productSpec.isChecked();
                state = productSpec.getState();
                thumb = productSpec.getThumb();
                name = productSpec.getName();
            }
            qtyText = String.valueOf(qty);
            // State 1 means available; any other value, 0 included, sets showStatus. Example:
            // state 2 and qty 5 give showStatus true, available false, countInput "5" and the
            // CCCCCC grey on name, price and count.
            showStatus = state != 1;
            available = state == 1;
            if (changed != 0L) {
                if (available) {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
            }
            // Available rows use 333333 for name and count text and 999999 for price, while
            // unavailable rows use CCCCCC for all three; each color is resolved through the view's
            // own resources.
            nameColor = available ? ViewDataBinding.getColorFromResource(this.nameText, R.color.color_333333)
                    : ViewDataBinding.getColorFromResource(this.nameText, R.color.color_CCCCCC);
            priceColor = available ? ViewDataBinding.getColorFromResource(this.price, R.color.color_999999)
                    : ViewDataBinding.getColorFromResource(this.price, R.color.color_CCCCCC);
            countColor = available ? ViewDataBinding.getColorFromResource(this.countText, R.color.color_333333)
                    : ViewDataBinding.getColorFromResource(this.countText, R.color.color_CCCCCC);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.nameText.setTextColor(nameColor);
            this.image.setSelected(checked);
            // As written, price shows the spec title, addButton loads the thumbnail, countText
            // shows the name and countInput the quantity.
            TextViewBindingAdapter.setText(this.price, title);
            this.price.setTextColor(priceColor);
            final ImageView addButton = this.addButton;
            BindingAdapters.bindImage(addButton, thumb, false, null, addButton.getResources().getDimension(R.dimen.keyLine_1), null);
            // mStatusView and mSelectLayout get opposite flags, so for any state exactly one of
            // them gets true.
            BindingAdapters.setGoneUnlessBoolean(this.mStatusView, showStatus);
            BindingAdapters.setGoneUnlessBoolean(this.mSelectLayout, available);
            TextViewBindingAdapter.setText(this.countText, name);
            this.countText.setTextColor(countColor);
            TextViewBindingAdapter.setText(this.countInput, qtyText);
        }
        // Listeners are attached only on a full pass, because the callback objects are final and
        // never change; setItem does not need to reattach them.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.image.setOnClickListener(this.mCallback2);
            this.container.setOnClickListener(this.mCallback1);
            this.icon.setOnClickListener(this.mCallback3);
            this.removeButton.setOnClickListener(this.mCallback4);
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
            // Bit 0x4 sits in both the 0x5 view mask and the listener mask, so a full pass
            // rewrites every view and attaches the callbacks.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // Id 29 is the spec and id 61 the click listener; any other id returns false.
        if (29 == variableId) {
            this.setProductSpec((ProductSpec)variable);
        }
        else if (61 == variableId) {
            this.setItem((ItemClickListener)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    private ProductSpecItemBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // mapBindings filled twelve slots. Slot 0 is the root, slots 4 and 8 hold the status view
        // and selection layout kept in this class, and the rest go up to ProductSpecBinding.
        super(component, view, 0, (TextView)array[7], (ImageView)array[2], (RelativeLayout)array[1], (ImageView)array[10], (TextView)array[6], (ImageView)array[3], (ImageView)array[11], (TextView)array[5], (EditText)array[9]);
        // All bits stay set only until invalidateAll replaces them with 0x4.
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        this.image.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.price.setTag(null);
        this.addButton.setTag(null);
        this.removeButton.setTag(null);
        (this.mRootLayout = (ConstraintLayout)array[0]).setTag(null);
        (this.mStatusView = (TextView)array[4]).setTag(null);
        (this.mSelectLayout = (ConstraintLayout)array[8]).setTag(null);
        this.countText.setTag(null);
        this.countInput.setTag(null);
        this.setRootTag(view);
        // The callbacks are created before invalidateAll, so the full pass it requests, which sets
        // them on the views, finds them assigned.
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

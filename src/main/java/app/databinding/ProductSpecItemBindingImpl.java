/*
 * Binds one ProductSpec to a list row made of two text views and a thumbnail image. It keeps no
 * observer on the spec: setProductSpec stores it and sets a dirty bit. executeBindings reads the
 * title, thumb and name together and writes all three views whenever the spec changed or a full
 * rebind is pending.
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

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ProductSpec;

import app.binding.BindingAdapters;

public class ProductSpecItemBindingImpl extends ProductSpecItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.amount, 4);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Bit 0x1 marks a new spec and 0x2 a full rebind; -1L keeps hasPendingBindings true until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProductSpecItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductSpecItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.nameText.setTag(null);
        this.imageView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 29 is accepted; any other id returns false.
        if (29 == variableId) {
            setProductSpec((ProductSpec) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProductSpec(@Nullable ProductSpec Spec) {
        this.spec = Spec;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects are registered, so there is nothing to handle here; edits inside a
        // ProductSpec appear only after setProductSpec is called again or the binding is
        // invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String specTitleJava = null;
        String specThumbJava = null;
        String specNameJava = null;
        ProductSpec spec = this.spec;

        // Mask 0x3 covers both bits, so any pending work rewrites all three views; a null spec
        // sends null texts and a null thumb.
        if ((dirtyFlags & 0x3L) != 0) {


            if (spec != null) {
                specTitleJava = spec.getTitle();
                specThumbJava = spec.getThumb();
                specNameJava = spec.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // As wired, nameText shows getTitle() and priceText shows getName().
            TextViewBindingAdapter.setText(this.nameText, specTitleJava);
            // The keyLine_1 dimension is resolved in pixels by getDimension on every pass and
            // passed along with the thumbnail.
            BindingAdapters.bindImage(this.imageView, specThumbJava, false, null, this.imageView.getResources().getDimension(R.dimen.keyLine_1), null);
            TextViewBindingAdapter.setText(this.priceText, specNameJava);
        }
    }
}

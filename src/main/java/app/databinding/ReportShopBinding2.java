/*
 * Fills a report shop card from a ReportShopVO: a title text, an image loaded through
 * BindingAdapters.bindImage, and a content text. setReportShop sets dirty bit 1 and requests a
 * rebind, and invalidateAll sets bit 2. executeBindings writes all three views when either bit is
 * set. Two further views found by id reach the parent class but are never bound here.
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

import app.binding.BindingAdapters;

public class ReportShopBinding2 extends ReportShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * contentText is not a parent constructor argument, so this class keeps it and clears its tag
     * itself.
     */
    @NonNull
    private final TextView contentText;
    private long dirtyFlags = -1;

    static {
        // The tagged slots are 1 title, 2 image and 3 content.
        sViewsWithIds.put(R.id.line, 4);
        // These two views fill slots 4 and 5, giving the array size of 6 passed to mapBindings.
        sViewsWithIds.put(com.torberia.ar.R.id.line2, 5);
    }

    public ReportShopBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The field is written before the bit is set, so the next pass reads the new value.
     */
    public void setReportShop(@Nullable com.torberia.ar.modules.selftest.vo.ReportShopVO reportShop) {
        this.mReportShop = reportShop;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are taken and zeroed together under the lock, which keeps a concurrent
            // setter's bit for the following pass.
            this.dirtyFlags = 0;
        }
        com.torberia.ar.modules.selftest.vo.ReportShopVO reportShop = this.mReportShop;
        java.lang.String content = null;
        java.lang.String title = null;
        java.lang.String image = null;

        if ((dirtyFlags & 3L) != 0) {

            // A null report leaves image, title and content null, and all three are still pushed
            // to the views.
            if (reportShop != null) {
                // read reportShop.image
                image = reportShop.getImage();
                // read reportShop.title
                title = reportShop.getTitle();
                // read reportShop.content
                content = reportShop.getContent();
            }
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {
            // No drawables are supplied here: both drawable slots are null, next to the false flag
            // and 0.0f.
            BindingAdapters.bindImage(this.shopImage, image, false, null, 0.0f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameText, title);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 29 is the only variable accepted; other ids return false.
        if (29 == variableId) {
            setReportShop((com.torberia.ar.modules.selftest.vo.ReportShopVO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ReportShopBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: image slot 2, the id-only views at 4 and
        // 5, and title slot 1.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        this.shopImage.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.shopNameText.setTag(null);
        setRootTag(root);
        // Starts from bit 2, so the first pass runs with a null report.
        invalidateAll();
    }
}

/*
 * Binds one category row: it copies a category's image and name into an icon and a label, and
 * forwards taps on the row container to an item-click listener along with that category. Each
 * setter stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and updates only the views whose bits are set. The
 * click listener is attached once, on the full-invalidate pass, and reads the current listener and
 * category at tap time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;

import adapter.ItemClickListener;

public class CategoryItemBinding extends CategoryBinding implements app.ui.click.PositionClickListener.ViewClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor, with this binding as its callback target and id 1, and
     * attached to the container only when bit 0x4 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    // bit flags of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    public CategoryItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the root, which the private constructor casts in
        // order to container, icon and label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.container.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new app.ui.click.PositionClickListener(this, 1);
        // Runs last so the first executeBindings sees bit 0x4, attaches the click listener and
        // reads the category.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial -1 with 0x4; 0x4 lies inside both
                // masks tested in executeBindings, so the next pass refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 61 goes to setViewState and 29 to setCategory; any other id leaves the
        // binding untouched and returns false.
        if (61 == variableId) {
            setViewState((ItemClickListener) variable);
        }
        else if (29 == variableId) {
            setCategory((com.torberia.ar.modules.base.model.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        ItemClickListener viewState = mViewState;
        com.torberia.ar.modules.base.model.Category category = mCategory;

        // viewState != null
        boolean viewStateJavaLangObjectNull = false;


        viewStateJavaLangObjectNull = (viewState) != (null);
        // Taps that arrive before a listener is set are dropped; the category is passed as is,
        // even when null.
        if (viewStateJavaLangObjectNull) {




            viewState.onItemClick(callbackArg_1,category);
        }
    }

    @Override
    public void setViewState(@Nullable ItemClickListener viewState) {
        this.mViewState = viewState;
        synchronized(this) {
            // Bit 0x1 is in neither mask of executeBindings, so this rebind changes no view;
            // onClick picks up the new listener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable com.torberia.ar.modules.base.model.Category category) {
        this.mCategory = category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter running during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryImg = null;
        java.lang.String categoryIcon = null;
        com.torberia.ar.modules.base.model.Category category = mCategory;
        java.lang.String categoryName = null;

        // Mask 0x6 covers a new category (0x2) or a full invalidate (0x4). Example: after
        // setCategory alone the flags are 0x2, so image and name are re-read, while the 0x4 test
        // below skips reattaching the listener. A null category yields a null image and a null
        // name.
        if ((dirtyFlags & 0x6L) != 0) {
                // read category.img
                categoryIcon = ((category != null) ? category.getImg() : null);
                // read category.name
                categoryName = ((category != null) ? category.getName() : null);
                // read category.img
                categoryImg = categoryIcon;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.binding.BindingAdapters.bindImage(this.icon, categoryImg, false, null, 0.0f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, categoryName);
        }
    }
}

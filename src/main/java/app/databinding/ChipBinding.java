/*
 * Binds a chip layout to an AdViewModel and a click listener. The chip shows the model's skip text
 * and is given its skip-visible flag, and clicks on both the chip and the icon image go to the one
 * stored listener. Setters and field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates just the views they cover. Bit 0x1
 * marks a new or wholly changed model, 0x2 the listener, 0x4 and 0x8 single model fields, and 0x10
 * a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;

import app.ad.AdViewModel;
import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;

public class ChipBinding extends ChipBindingBase implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mboundView2;

    public ChipBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 from mapBindings is the root RelativeLayout, 1 the icon and 2 the chip. Local
        // field count 1 reserves observation slot 0 for the view model, which updateRegistration
        // and onFieldChange both use.
        super(bindingComponent, root, 1
            , (com.google.android.material.chip.Chip) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.chipView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1 = new PositionClickListener(this, 1);
        // Each wrapper calls onClick with its id: 1 for the icon, 2 for the chip.
        mboundView2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask of executeBindings, so the next pass rereads both model
                // values and attaches the wrappers. It also replaces the all-ones initial value.
                mDirtyFlags = 0x10L;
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
        // Id 61 goes to setClickListener and 130 to setItemViewModel. Any other id is ignored and
        // returns false.
        boolean variableSet = true;
        // ids of the bindable variables
        if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setItemViewModel((AdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((AdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModel(AdViewModel ItemViewModel, int fieldId) {
        // Field id 0, the library's all-properties id, marks the model as wholly changed. 22 sets
        // 0x4, which is read only under the skip-text mask 0x15. 103 sets 0x8, which is read only
        // under the skip-visible mask 0x19. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means bits set by another thread during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemViewModelSkipVisible = false;
        java.lang.String itemViewModelSkipText = null;
        AdViewModel itemViewModel = mItemViewModel;

        // 0x1d is every bit except 0x2. Example: a skip-text change alone gives 0x4. Since 0x4 &
        // 0x19 is 0, visibility is left untouched; since 0x4 & 0x15 is 0x4, the text is read and
        // set. A null model yields false and null.
        if ((dirtyFlags & 0x1dL) != 0) {

                    if ((dirtyFlags & 0x19L) != 0 && itemViewModel != null) {
                        // read itemViewModel.skipVisible
                        itemViewModelSkipVisible = itemViewModel.isSkipVisible();
                    }
                    if ((dirtyFlags & 0x15L) != 0 && itemViewModel != null) {
                        // read itemViewModel.skipText
                        itemViewModelSkipText = itemViewModel.getSkipText();
                    }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                this.chipView.setOnClickListener(mboundView2);
                this.iconView.setOnClickListener(mboundView1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                BindingAdapters.setGoneUnlessBoolean(this.chipView, itemViewModelSkipVisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipView, itemViewModelSkipText);
        }
    }
    // Setters
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask tests 0x2. onClick reads mClickListener when a click arrives, so a new
            // listener takes effect without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable AdViewModel ItemViewModel) {
        // Moves observation slot 0 to the new model so that its field changes reach onFieldChange.
        // Bit 0x1 makes the next pass reread both values.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Both cases forward the clicked view to the same listener, and drop the click
                // when no listener is set.
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

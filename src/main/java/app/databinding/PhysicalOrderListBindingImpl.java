/*
 * Binds an order screen to an OrderDetailViewModel: a card holding two buttons whose text,
 * visibility and colors come from the view model, plus a toolbar and a recycler view found by id.
 * Setting the view model registers it as local field 0. Each property change it reports sets one
 * bit in mDirtyFlags, and executeBindings re-reads only the getters those bits select. Both
 * buttons click through PositionClickListener to the clickListener variable. The card's visibility
 * depends on the action text and the status text together, so it is recomputed when either
 * changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.google.android.material.card.MaterialCardView;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.OrderDetailViewModel;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;

public class PhysicalOrderListBindingImpl extends ButtonListBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar and the recycler view need lookup by id. Indexes 0 to 3 are the tagged
     * root, card, primary button and secondary button, six slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final MaterialCardView cardView;
    /**
     * Bits: 0x1 view model, 0x2 click listener, 0x4 field 49, 0x8 field 88, 0x10 field 70, 0x20
     * full rebind. Larger bits appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    public PhysicalOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6
                , sIncludes, sViewsWithIds));
    }
    private PhysicalOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.primaryButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Position 1 is attached to the primary button and position 2 to the secondary button in
        // executeBindings.
        firstClickListener = new PositionClickListener(this, 1);
        secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask tested in executeBindings, so it forces a complete bind.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, meaning this layout does not declare it.
        if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (130 == variableId) {
            setViewModel((OrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // No mask reads 0x2; onClick picks up the current listener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OrderDetailViewModel ViewModel) {
        // Observes the view model as local field 0, the one slot sized by the count of 1 in the
        // super call.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrderDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OrderDetailViewModel viewModel, int fieldId) {
        // Field id 0 is the whole-object notification and sets 0x1, which every view-model mask
        // contains. Ids 49, 88 and 70 map to 0x4, 0x8 and 0x10. Any other id is ignored, and no
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Both positions forward the clicked view to the same listener, which can tell the buttons
        // apart by that view; nothing happens while the listener is null.
        switch(viewId) {
            case 1: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. Bits later OR'ed into dirtyFlags change
        // only this copy and never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailViewModel viewModel = this.viewModel;
        // With no view model both texts stay null, so both buttons become INVISIBLE, cardVisible
        // is false, and the colors follow the non-refund branch.
        boolean viewModelIsRefundApplying = false;
        int viewModelActionTextVisibility = 0;
        int viewModelStatusTextVisibility = 0;
        int secondaryButtonBackgroundColor = 0;
        int secondaryButtonTextColor = 0;
        java.lang.String viewModelStatusText = null;
        java.lang.String viewModelActionText = null;
        boolean viewModelActionTextNotNull = false;
        boolean viewModelStatusTextNotNull = false;
        boolean cardVisible = false;

        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x29 is field 88 plus the view-model and full-rebind bits; it selects the status
            // text shown on the secondary button.
            if ((dirtyFlags & 0x29L) != 0) {
                if(viewModel != null) {
                    viewModelStatusText = viewModel.getStatusText();
                }
                boolean viewModelStatusTextIsNull = (viewModelStatusText) == (null);
                // Branch bits record which arm of a conditional was taken; 0x800 and 0x400 mark a
                // null and a non-null status text.
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelStatusTextIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // INVISIBLE hides the button but keeps its space in the layout.
                viewModelStatusTextVisibility = ((viewModelStatusTextIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // 0x2d adds field 49 to the status mask because the action text is also needed for
            // cardVisible, which depends on both texts.
            if ((dirtyFlags & 0x2dL) != 0) {
                if(viewModel != null) {
                    viewModelActionText = viewModel.getActionText();
                }
                // 0x25 is field 49 alone: the primary button's own text and visibility.
                if((dirtyFlags & 0x25L) != 0) {
                    boolean viewModelActionTextIsNull = (viewModelActionText) == (null);
                    if(viewModelActionTextIsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                    viewModelActionTextVisibility = ((viewModelActionTextIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                viewModelActionTextNotNull = (viewModelActionText) != (null);
                // 0x4000 (action text null) is the branch where the card depends on the status
                // text, which a later block fetches.
                if((dirtyFlags & 0x2dL) != 0) {
                    if(viewModelActionTextNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // 0x31 is field 70; whether a refund is being applied selects the secondary button's
            // colors.
            if ((dirtyFlags & 0x31L) != 0) {
                if(viewModel != null) {
                    viewModelIsRefundApplying = viewModel.isRefundApplying();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsRefundApplying) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // Colors are resolved from resources through secondaryButton. Each flag value
                // selects one background color resource and one text color resource.
                secondaryButtonBackgroundColor = ViewDataBinding.getColorFromResource(secondaryButton, viewModelIsRefundApplying ? R.color.color_EEEEEE : R.color.color_FF9067);
                secondaryButtonTextColor = ((viewModelIsRefundApplying) ? (ViewDataBinding.getColorFromResource(secondaryButton, R.color.color_999999)) : (ViewDataBinding.getColorFromResource(secondaryButton, R.color.white)));
            }
        }
        // the status text is only needed here when there is no action text
        if ((dirtyFlags & 0x4000L) != 0) {
            // For example, a change to field 49 alone gives dirtyFlags 0x4, so the 0x29 block is
            // skipped. With a null action text, 0x4000 is set and getStatusText is read here, and
            // the card shows only if that text is non-null. The secondary button is left
            // untouched.
            if(viewModel != null) {
                viewModelStatusText = viewModel.getStatusText();
            }
            viewModelStatusTextNotNull = (viewModelStatusText) != (null);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // the card is shown while either text is present
            cardVisible = viewModelActionTextNotNull ? true : viewModelStatusTextNotNull;
        }
        // Click listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryButton.setOnClickListener(firstClickListener);
            this.secondaryButton.setOnClickListener(secondClickListener);
        }
        // The primary button's text and visibility both follow the action text.
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, viewModelActionText);
            this.primaryButton.setVisibility(viewModelActionTextVisibility);
        }
        // This runs when either text changes, so the card tracks both.
        if ((dirtyFlags & 0x2dL) != 0) {
            BindingAdapters.setGoneUnlessBoolean(this.cardView, cardVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // setBackgroundTintList needs API 21, so on older devices only the text color changes.
            if (getBuildSdkInt() >= 21) {
                this.secondaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(secondaryButtonBackgroundColor));
            }
            this.secondaryButton.setTextColor(secondaryButtonTextColor);
        }
        // The secondary button shows the status text, and its visibility comes from the same null
        // check.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, viewModelStatusText);
            this.secondaryButton.setVisibility(viewModelStatusTextVisibility);
        }
    }
}

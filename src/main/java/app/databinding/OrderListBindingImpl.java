/*
 * Binds a page layout to a CartViewModel and an external click listener with the same dirty-bit
 * scheme: setters and property callbacks set bits under the instance lock and request a rebind,
 * and executeBindings takes the bits, calls only the getters they mark and updates the views. The
 * model's bottom-submit state switches the submit and edit labels, the submit tint and the
 * summary's visibility. Its loaded state shows the content, and its all-selected state marks the
 * check-all view. All four click callbacks forward to the same external listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import app.binding.BindingAdapters;
import app.cart.viewmodel.CartViewModel;
import app.ui.click.PositionClickListener;

/**
 * Implements ViewClickListener so the PositionClickListener callbacks made in the constructor can
 * report taps, with their source ids, to onClick.
 */
public class OrderListBindingImpl extends CouponPageBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four id-only views get slots 7 to 10 of the 11-slot bindings array; they are passed to
        // the superclass, but no value is bound to them here.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.nested_scroll_view, 8);
        sViewsWithIds.put(R.id.topView, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public OrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array with one slot per view, and the private
        // constructor casts and distributes those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the CartViewModel registered in setPageInfo.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.view.View) bindings[9]
            );
        this.summaryText.setTag(null);
        this.checkAll.setTag(null);
        this.actionText.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.submitButton.setTag(null);
        this.editModeText.setTag(null);
        setRootTag(root);
        // Source ids differ per view (checkAll 3, editModeText 1, submitButton 4, actionText 2),
        // but onClick forwards every one of them to the same listener, which has to tell taps
        // apart by the view it receives.
        mCallback1 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 4);
        mCallback4 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Invalidates any left over bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit; every update mask contains it, and only this bit
                // attaches the click listeners.
                mDirtyFlags = 0x80L;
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
        // Id 61 goes to setClickListener and id 130 to setPageInfo; any other id returns false.
        if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setPageInfo((CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // No update mask contains bit 0x2, since onClick reads mClickListener at tap time.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setPageInfo(@Nullable CartViewModel PageInfo) {
        // Registered in local slot 0, so the model's property changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, PageInfo);
        this.mPageInfo = PageInfo;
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
                return onViewModelChanged((CartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(CartViewModel PageInfo, int fieldId) {
        // Property 31 sets two bits, 0x8 and 0x40, because two blocks call isBottomSubmit: one for
        // the labels and tint, one for the summary's visibility. Property 91 sets 0x10, so only
        // the check-all selection is refreshed (mask 0x91). Unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 104: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                        mDirtyFlags |= 0x48L;
                }
                return true;
            }
            case 91: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 117: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartViewModel pageInfo = mPageInfo;
        boolean pageInfoLoaded = false;
        java.lang.String pageInfoBottomSubmitResourcesStringLabelDeleteResourcesStringLabelToSettle = null;
        int pageInfoBottomSubmitViewColorColorEB4A42ViewColorColorFF9067 = 0;
        android.text.SpannableString pageInfoSummary = null;
        boolean notPageInfoBottomSubmit = false;
        boolean pageInfoAllSelected = false;
        java.lang.String pageInfoBottomSubmitResourcesStringLabelFinishResourcesStringLabelEdit = null;

        // 0xfd covers every bit except the listener bit 0x2.
        if ((dirtyFlags & 0xfdL) != 0) {


            if ((dirtyFlags & 0x85L) != 0) {

                    if (pageInfo != null) {
                        // read pageInfo.loaded
                        pageInfoLoaded = pageInfo.isLoaded();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (pageInfo != null) {
                        // read pageInfo.summary
                        pageInfoSummary = pageInfo.getSummary();
                    }
            }
            // bottomSubmit true gives label_delete, label_finish and color_EB4A42; false gives
            // label_to_settle, label_edit and color_FF9067, and a null model also gives the false
            // set.
            if ((dirtyFlags & 0x89L) != 0) {
                    boolean pageInfoBottomSubmit = false;

                    if (pageInfo != null) {
                        // read pageInfo.bottomSubmit
                        pageInfoBottomSubmit = pageInfo.isBottomSubmit();
                    }
                if((dirtyFlags & 0x89L) != 0) {
                        if(pageInfoBottomSubmit) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                }

                    // read pageInfo.bottomSubmit?@string/label_delete:@string/label_to_settle
                    pageInfoBottomSubmitResourcesStringLabelDeleteResourcesStringLabelToSettle = ((pageInfoBottomSubmit) ? (submitButton.getResources().getString(R.string.label_delete)) : (submitButton.getResources().getString(R.string.label_to_settle)));
                    // read pageInfo.bottomSubmit?@string/label_finish:@string/label_edit
                    pageInfoBottomSubmitResourcesStringLabelFinishResourcesStringLabelEdit = ((pageInfoBottomSubmit) ? (editModeText.getResources().getString(R.string.label_finish)) : (editModeText.getResources().getString(R.string.label_edit)));
                    // read pageInfo.bottomSubmit?@color/color_EB4A42:@color/color_FF9067
                    pageInfoBottomSubmitViewColorColorEB4A42ViewColorColorFF9067 = ((pageInfoBottomSubmit) ? (getColorFromResource(submitButton, R.color.color_EB4A42)) : (getColorFromResource(submitButton, R.color.color_FF9067)));
            }
            // Calls isBottomSubmit again under its own bit 0x40, so the summary's visibility can
            // update without the label block running; the summary is shown only while bottomSubmit
            // is false.
            if ((dirtyFlags & 0xc1L) != 0) {
                    boolean pageInfoBottomSubmit = false;

                    if (pageInfo != null) {
                        // read pageInfo.bottomSubmit
                        pageInfoBottomSubmit = pageInfo.isBottomSubmit();
                    }


                    // read !pageInfo.bottomSubmit
                    notPageInfoBottomSubmit = !pageInfoBottomSubmit;
            }
            // A null model leaves this false, so checkAll is not marked selected.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (pageInfo != null) {
                        // read pageInfo.allSelected
                        pageInfoAllSelected = pageInfo.isAllSelected();
                    }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, pageInfoSummary);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setGoneUnlessBoolean(this.summaryText, notPageInfoBottomSubmit);
        }
        // Listeners are attached once, on the full-rebind pass, because the callback objects never
        // change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.checkAll.setOnClickListener(mCallback1);
            this.actionText.setOnClickListener(mCallback4);
            this.submitButton.setOnClickListener(mCallback3);
            this.editModeText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.checkAll.setSelected(pageInfoAllSelected);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Both the ConstraintLayout in slot 2 and editModeText stay gone until the model
            // reports loaded, and they also stay gone while the model is null.
            BindingAdapters.setGoneUnlessBoolean(this.mboundView2, pageInfoLoaded);
            BindingAdapters.setGoneUnlessBoolean(this.editModeText, pageInfoLoaded);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // setBackgroundTintList exists only from API 21 on, so older devices keep the button's
            // own background and receive only the new text.
            if(getBuildSdkInt() >= 21) {

                    this.submitButton.setBackgroundTintList(Converters.convertColorToColorStateList(pageInfoBottomSubmitViewColorColorEB4A42ViewColorColorFF9067));
            }
            TextViewBindingAdapter.setText(this.submitButton, pageInfoBottomSubmitResourcesStringLabelDeleteResourcesStringLabelToSettle);
            TextViewBindingAdapter.setText(this.editModeText, pageInfoBottomSubmitResourcesStringLabelFinishResourcesStringLabelEdit);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x80
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

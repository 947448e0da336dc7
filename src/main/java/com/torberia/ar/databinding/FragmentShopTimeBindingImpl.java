/*
 * Drives a two-tab morning and night view from a ShopTimeViewModel. selectTab picks which
 * indicator image, selected label and list goneUnless receives as true. morning and afternoon fill
 * the two labels, and whether each is null decides goneUnless for its area. Tapping a label writes
 * selectTab back to the model. If the model then notifies, onFieldChange sets dirty bits, and the
 * next executeBindings redraws. Each property has its own bit, so a pass touches only the views
 * whose inputs changed.
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class FragmentShopTimeBindingImpl extends FragmentShopTimeBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tab container has an id without an expression; it is read from slot 9.
        sViewsWithIds.put(R.id.tab, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback15;

    public FragmentShopTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, which covers slot 9 for the tab container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentShopTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, observed at index 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.left.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.moonName.setTag(null);
        this.recyclerViewMorning.setTag(null);
        this.recyclerViewNight.setTag(null);
        this.right.setTag(null);
        this.sunName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.torberia.ar.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies inside every mask used in executeBindings (0x29, 0x25, 0x31), so
                // the first pass attaches the listeners and applies every value; for example 0x20
                // & 0x29 = 0x20.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 selects the click listener and 72 the view model; any other id returns false.
        if (30 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (72 == variableId) {
            setViewModel((com.torberia.ar.modules.shop.ShopTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Only stores the listener: no dirty bit and no rebind. The click callbacks here act on
        // mViewModel and never read mOnClick.
        this.mOnClick = OnClick;
    }
    public void setViewModel(@Nullable com.torberia.ar.modules.shop.ShopTimeViewModel ViewModel) {
        // Moves observation to the new model at index 0, so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torberia.ar.modules.shop.ShopTimeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torberia.ar.modules.shop.ShopTimeViewModel ViewModel, int fieldId) {
        // Id 0 means the whole object changed; ids 27, 53 and 1 set bits 0x4, 0x8 and 0x10, which
        // the flag mapping assigns to morning, selectTab and afternoon. Returning true asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAfternoon = null;
        int viewModelSelectTab = 0;
        com.torberia.ar.modules.shop.ShopTimeViewModel viewModel = mViewModel;
        boolean viewModelMorningJavaLangObjectNull = false;
        boolean viewModelAfternoonJavaLangObjectNull = false;
        boolean viewModelSelectTabInt0 = false;
        boolean viewModelSelectTabInt1 = false;
        java.lang.String viewModelMorning = null;

        // 0x3d is every bit except onClick's 0x2, so a listener change alone reads nothing from
        // the model.
        if ((dirtyFlags & 0x3dL) != 0) {
                // 0x29 is viewModel, selectTab and the initial bit. A selectTab-only change gives
                // dirtyFlags 0x8: 0x8 & 0x29 is non-zero but 0x8 & 0x25 is 0, so morning is not
                // re-read. A null model leaves selectTab at 0, which picks tab 0.
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectTab
                        viewModelSelectTab = viewModel.getSelectTab();
                    }
                    // read viewModel.selectTab == 1
                    viewModelSelectTabInt1 = (viewModelSelectTab) == (1);
                    // read viewModel.selectTab == 0
                    viewModelSelectTabInt0 = (viewModelSelectTab) == (0);
                }
                // 0x25 is viewModel, morning and the initial bit; a null model leaves morning
                // null, so its null test is false.
                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.morning
                        viewModelMorning = viewModel.getMorning();
                    }
                    // read viewModel.morning != null
                    viewModelMorningJavaLangObjectNull = (viewModelMorning) != (null);
                }
                // 0x31 is viewModel, afternoon and the initial bit; a null model leaves afternoon
                // null.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.afternoon
                        viewModelAfternoon = viewModel.getAfternoon();
                    }
                    // read viewModel.afternoon != null
                    viewModelAfternoonJavaLangObjectNull = (viewModelAfternoon) != (null);
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.moonName.setOnClickListener(mCallback16);
            this.sunName.setOnClickListener(mCallback15);
        }
        // Tab 0 passes true for the first indicator and the morning list and selects sunName; tab
        // 1 does the same for the second indicator, the night list and moonName. Any other
        // selectTab value makes both tests false.
        if ((dirtyFlags & 0x29L) != 0) {
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.mboundView2, viewModelSelectTabInt0);
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.mboundView5, viewModelSelectTabInt1);
            this.moonName.setSelected(viewModelSelectTabInt1);
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.recyclerViewMorning, viewModelSelectTabInt0);
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.recyclerViewNight, viewModelSelectTabInt1);
            this.sunName.setSelected(viewModelSelectTabInt0);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moonName, viewModelAfternoon);
            // The afternoon text goes into moonName, and whether it is non-null decides goneUnless
            // for the right area.
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.right, viewModelAfternoonJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.left, viewModelMorningJavaLangObjectNull);
            // The morning text goes into sunName, and whether it is non-null decided goneUnless
            // for the left area above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sunName, viewModelMorning);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torberia.ar.modules.shop.ShopTimeViewModel viewModel = mViewModel;

        // Source 2 (moonName) sets selectTab to 1 and source 1 (sunName) to 0; with no model the
        // tap is ignored. Nothing here sets a dirty bit, so the redraw depends on the model's
        // change notification.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSelectTab(1);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSelectTab(0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): onClick
        flag 2 (0x4L): viewModel.morning
        flag 3 (0x8L): viewModel.selectTab
        flag 4 (0x10L): viewModel.afternoon
        flag 5 (0x20L): null
    flag mapping end*/
}

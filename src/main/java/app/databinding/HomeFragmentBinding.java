/*
 * Binds a home list screen to a HomeViewModel and an optional click handler. Through
 * BindingAdapters.setGoneUnlessBoolean, the model's networkStateVisible shows or hides the
 * network-state layout, and its contentVisible shows or hides the list, the image and the banner
 * together. The image's one click listener forwards to whatever clickHandler is set when the click
 * happens. Model notifications and both setters only set bits in mDirtyFlags under a lock.
 * executeBindings consumes those bits and touches only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.state.ObservableViewModel;
import app.ui.click.PositionClickListener;
import app.model.HomeViewModel;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class HomeFragmentBinding extends ListFragmentBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 7 are found by id. Slots 0 to 4 (refresh layout, banner, image, list and
        // network-state layout) carry expressions and are located by binding tag.
        sViewsWithIds.put(R.id.coordinator, 5);
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots match the indices 0 to 7 used in the cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the HomeViewModel passed to
        // setViewModel.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.torberia.ar.modules.view.NetworkStateLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.zhpan.bannerview.BannerViewPager) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            );
        this.networkState.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.imageView.setTag(null);
        this.bannerPager.setTag(null);
        setRootTag(root);
        // Id 1 comes back to onClick as position; there is only one listener, so onClick
        // ignores it.
        mClickListener1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask (0x1d, 0x19, 0x15, 0x10), so a full invalidation
                // refreshes both visibility groups and reattaches the listener.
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
        boolean variableSet = true;
        // Id 61 takes the click handler and id 130 takes the view model; any other id returns
        // false.
        if (61 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setViewModel((HomeViewModel) variable);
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
                return onStateChange((HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onStateChange(HomeViewModel object, int fieldId) {
        // Field id 0 means the whole model changed. Bit 0x1 sits in both 0x19 and 0x15, so both
        // visibility flags are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            // viewModel.contentVisible
            synchronized(this) {
                    // 0x4 is in 0x15 but not 0x19, so only the list, image and banner are updated.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 105) {
            // viewModel.networkStateVisible
            synchronized(this) {
                    // 0x8 is in 0x19 but not 0x15, so only the network-state layout is updated.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int position, android.view.View view) {
        // The handler is read at click time, so a setClickHandler after binding takes effect
        // without any view update.
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        if (clickHandler != null) {
            clickHandler.onClick(view);
        }
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so this bit only causes a pass that has no
            // view to change for it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // The slot 0 observation moves to the new model before it is stored, so its later property
        // changes reach onStateChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableViewModel viewModel = this.viewModel;
        // With a null model both flags stay false, so the network-state layout and all content
        // views are set gone.
        boolean viewModelNetworkStateVisible = false;
        boolean viewModelContentVisible = false;

        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.networkStateVisible
                        viewModelNetworkStateVisible = viewModel.isNetworkStateVisible();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentVisible
                        viewModelContentVisible = viewModel.isContentVisible();
                    }
            }
        }
        // For example, a networkStateVisible change sets 0x8. Since 0x8 & 0x19 is nonzero and 0x8
        // & 0x15 is zero, only networkState is updated.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setGoneUnlessBoolean(this.networkState, viewModelNetworkStateVisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setGoneUnlessBoolean(this.recyclerView, viewModelContentVisible);
            BindingAdapters.setGoneUnlessBoolean(this.imageView, viewModelContentVisible);
            BindingAdapters.setGoneUnlessBoolean(this.bannerPager, viewModelContentVisible);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageView.setOnClickListener(mClickListener1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): viewModel.contentVisible
        flag 3 (0x8L): viewModel.networkStateVisible
        flag 4 (0x10L): all
    flag mapping end*/
}

/*
 * Binds the home screen. Visibility flags from a MainViewModel go through setGoneUnlessBoolean for
 * the app bar, floating button and list, and separately for the network-state view, while taps on
 * the floating button are forwarded to a click handler. setViewModel registers the model as local
 * field 0, so its property changes arrive in onFieldChange and set dirty bits. executeBindings
 * then reads only the properties whose bits are set. Bits are 0x1 for a model replaced or field 0,
 * 0x2 for the handler, 0x4 for field 105, 0x8 for field 104 and 0x10 for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import app.binding.BindingAdapters;
import com.torberia.ar.generated.callback.OnClickListener;
import app.state.ObservableViewModel;
import app.cart.viewmodel.MainViewModel;

public class HomeBinding extends MainBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 9 hold the views found by id; slots 0 to 4 are the tagged views bound in
    // executeBindings.
    sViewsWithIds.put(R.id.coordinator, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.slider_view, 7);
    sViewsWithIds.put(R.id.indicator_view, 8);
    sViewsWithIds.put(R.id.tab, 9);
  }

  /**
   * Wraps this binding with source id 1, so each tap lands in _internalCallbackOnClick.
   */
  @Nullable
  private final View.OnClickListener callback;

  // status bit map
  private long dirtyFlags = -1L;

  public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves slot 0 for the view model observed through updateRegistration.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.torberia.ar.modules.view.CounterFab) bindings[4]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
        , (com.zhpan.indicator.IndicatorView) bindings[8]
        , (com.torberia.ar.modules.view.NetworkStateLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        , (com.zhpan.bannerview.BannerViewPager) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
    this.appBar.setTag(null);
    this.fab.setTag(null);
    this.networkState.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // listeners
    callback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone reaches every block, because each mask tested in executeBindings (0x1d, 0x19,
        // 0x15, 0x10) includes it.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than these two return false and are otherwise ignored.
    if (61 == variableId) {
        setClickHandler((View.OnClickListener) variable);
    }
    else if (130 == variableId) {
        setViewModel((MainViewModel) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the view model, is registered; any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onViewModelChange((MainViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChange(MainViewModel ViewModel, int fieldId) {
    // Field 0 sets the same bit as replacing the model, so both visibility properties are read
    // again; fields 105 and 104 each refresh one of them. Returning true makes the base class
    // schedule a rebind, and unknown fields return false.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    else if (fieldId == 105) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
    }
    else if (fieldId == 104) {
        synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
    }
    return false;
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
        // No block in executeBindings tests bit 0x2, because the handler is read at click time
        // rather than bound to a view.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable MainViewModel viewModel) {
    // Registers before storing, so later property changes of this model reach onFieldChange.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshots and clears under the lock, so bits set during this pass wait for the next one.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        ObservableViewModel viewModel = this.viewModel;
        boolean viewModelShowContent = false;
        boolean viewModelShowNetworkState = false;

        // Example: a change to field 105 sets 0x4. 0x4 & 0x15 is nonzero, so showNetworkState is
        // read, while 0x4 & 0x19 is zero and content visibility is left alone. With a null model
        // both flags stay false.
        if ((dirtyFlags & 0x1dL) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.showNetworkState
                                viewModelShowNetworkState = viewModel.isNetworkStateVisible();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.showContent
                                viewModelShowContent = viewModel.isContentVisible();
                        }
                }
        }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
        BindingAdapters.setGoneUnlessBoolean(this.appBar, viewModelShowContent);
        BindingAdapters.setGoneUnlessBoolean(this.fab, viewModelShowContent);
        BindingAdapters.setGoneUnlessBoolean(this.recyclerView, viewModelShowContent);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Attached only on a full refresh, since the listener object never changes.
        this.fab.setOnClickListener(callback);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        BindingAdapters.setGoneUnlessBoolean(this.networkState, viewModelShowNetworkState);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Copies the handler to a local so the null check and the call use the same reference. With no
    // handler the click is dropped, and sourceId is not checked because only one callback exists.
    View.OnClickListener clickHandler = this.clickHandler;
    if (clickHandler != null) {
        clickHandler.onClick(view);
    }
  }
}

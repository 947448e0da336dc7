/*
 * Binds an order-pay view model and a click listener to a page with an icon, two buttons, a card
 * and a list. The card is shown or hidden according to whether the model's order has state 1. That
 * check is rerun when the model is set or reports a change to field 0 or field 64. Clicks on the
 * icon and both buttons go through three PositionClickListener objects back to onClick, which
 * forwards them to the current mClickHandler. The dirty bits are 0x1 for the model, 0x2 for the
 * listener, 0x4 for field 64 and 0x8 for full invalidation.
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
import app.order.viewmodel.OrderPayViewModel;
import app.ui.click.PositionClickListener;

public class OrderDetailBinding3 extends RecyclerPageBinding2 implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the list come from ids. Slots 0 to 4 are found through their binding
        // tags.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView2;
    // click listener
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    // click listener
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    // click listener
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    /**
     * Starts with all bits set. The constructor's call to invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, index 0, holds the view model's registration.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
        this.pageIcon.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.footerButton.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new app.ui.click.PositionClickListener(this, 2);
        this.thirdClickListener = new app.ui.click.PositionClickListener(this, 3);
        this.firstClickListener = new app.ui.click.PositionClickListener(this, 1);
        // Sets only 0x8, so the first pass both wires the listeners and computes the card's
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Id 61 takes the click listener and id 130 takes the view model. Any other id is rejected
        // with false.
        if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (130 == variableId) {
            setPageItem((OrderPayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeOrder((OrderPayViewModel) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Field 0 (all properties) sets the model bit 0x1 and field 64 sets 0x4. Both bits fall inside
     * the 0xd mask, so either one reruns the visibility check. Any other id returns false and
     * triggers nothing.
     */
    private boolean onChangeOrder(OrderPayViewModel OrderPayViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler value
        android.view.View.OnClickListener clickHandlerValue = null;

        // All three ids forward the clicked view to the same handler, so the handler must tell the
        // sources apart by the view. An unknown id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandlerValue
                clickHandlerValue = mClickHandler;
                // clickHandlerValue != null
                clickHandlerJavaLangObjectNull = (clickHandlerValue) != (null);
                // A null handler makes the click a no-op.
                if (clickHandlerJavaLangObjectNull) {
                    clickHandlerValue.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandlerValue
                clickHandlerValue = mClickHandler;
                // clickHandlerValue != null
                clickHandlerJavaLangObjectNull = (clickHandlerValue) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandlerValue.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandlerValue
                clickHandlerValue = mClickHandler;
                // clickHandlerValue != null
                clickHandlerJavaLangObjectNull = (clickHandlerValue) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandlerValue.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Sets only 0x2, which no mask in executeBindings includes. The wrapped listeners read
        // mClickHandler at click time, so a new handler needs no rewiring of the views.
        this.mClickHandler = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setPageItem(@Nullable OrderPayViewModel PageItem) {
        // Moves the slot-0 observer to the new model, or drops it on null, so field changes from
        // the old model stop arriving.
        updateRegistration(0, PageItem);
        this.mPageItem = PageItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberia.ar.modules.base.model.Order order = null;
        int orderState = 0;
        app.order.viewmodel.OrderPayViewModel orderPayViewModel = mPageItem;
        boolean ofFlagsMorderStateIntValue1 = false;

        // Mask 0xd is 0x1 | 0x4 | 0x8, meaning the model was set, field 64 changed, or the binding
        // was fully invalidated.
        if ((dirtyFlags & 0xdL) != 0) {

                if (orderPayViewModel != null) {
                    // read orderPayViewModel.order
                    order = orderPayViewModel.getOrder();
                }

            if ((dirtyFlags & 0xdL) != 0) {
                // A null model or a null order leaves orderState at 0, so the flag is false. For
                // example, a state of 1 gives true and a state of 2 gives false.
                if (order != null) {
                    // read order.state
                    orderState = order.getState();
                }

                // read order.state == 1
                ofFlagsMorderStateIntValue1 = (orderState) == (1);
            }
        }
        // Listeners are attached only on full invalidation. Later setClickListener calls never
        // reach this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.pageIcon.setOnClickListener(firstClickListener);
            this.actionButton.setOnClickListener(secondClickListener);
            this.footerButton.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The card's visibility follows the state-1 flag computed above.
            BindingAdapters.setGoneUnlessBoolean(this.mboundView2, ofFlagsMorderStateIntValue1);
        }
    }
}

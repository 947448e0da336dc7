/*
 * Binds an ImageItem and a FeedbackAdapter.ItemViewClick to the feedback image item. The image tap
 * and the delete tap each get their own callback object, and _internalCallbackOnClick uses the
 * callback's source id to call onItemClick or onItemDelete. executeBindings shows the delete icon
 * only when the item's defaultId is 0. Dirty bits guarded by the instance lock record which inputs
 * changed: setters set a bit and request a rebind, and executeBindings consumes all the bits at
 * once.
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;

public class ItemFeedbackImageBindingImpl extends ItemFeedbackImageBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; mapBindings fills all three slots without an id table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mboundView2;

    public ItemFeedbackImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFeedbackImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root card, bindings[2] the delete icon and bindings[1] the image, in
        // the order the parent constructor expects.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.card.setTag(null);
        this.delete.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1 = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        mboundView2 = new com.torberia.ar.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    /**
     * Id 5 goes to setClickHandler and id 13 to setData; any other id returns false with no side
     * effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickHandler((com.torberia.ar.modules.mine.adapter.FeedbackAdapter.ItemViewClick) variable);
        } else if (13 == variableId) {
            setData((com.torberia.ar.modules.base.model.ImageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 triggers no view update, because the handler is read only when a tap arrives.
     */
    public void setClickHandler(@Nullable com.torberia.ar.modules.mine.adapter.FeedbackAdapter.ItemViewClick ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    public void setData(@Nullable com.torberia.ar.modules.base.model.ImageItem Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.canClick);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberia.ar.modules.mine.adapter.FeedbackAdapter.ItemViewClick ClickHandler = mClickHandler;
        int dataVISIBLEGONE = 0;
        com.torberia.ar.modules.base.model.ImageItem Data = mData;
        boolean dataDefaultId0 = false;
        int defaultId = 0;

        // Runs on a data change or a full invalidation. A null item leaves defaultId at 0, so the
        // delete icon is shown.
        if ((dirtyFlags & 0x6L) != 0) {


                if (Data != null) {
                    // read data.defaultId
                    defaultId = Data.getDefaultId();
                }


            // read data.defaultId == 0
            dataDefaultId0 = (defaultId) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(dataDefaultId0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read data.defaultId == 0 ? View.VISIBLE : View.GONE
                dataVISIBLEGONE = ((dataDefaultId0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on full invalidation, because they read the current fields
        // at tap time and never need replacing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.delete.setOnClickListener(mboundView2);
            this.image.setOnClickListener(mboundView1);
        }
        // Example: defaultId 0 gives VISIBLE and defaultId 3 gives GONE, so the delete tap is
        // unavailable for items with a non-zero defaultId.
        if ((dirtyFlags & 0x6L) != 0) {
            this.delete.setVisibility(dataVISIBLEGONE);
        }
    }

    /**
     * The fields are read once, so the check and the call see the same handler. A null handler
     * silently drops the tap, and an unknown source id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.torberia.ar.modules.base.model.ImageItem Data = mData;
        // clickHandler
        com.torberia.ar.modules.mine.adapter.FeedbackAdapter.ItemViewClick ClickHandler = mClickHandler;
        // clickHandler != null
        boolean ClickHandlerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // clickHandler != null
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {



                    ClickHandler.onItemClick(callbackArg_0, Data);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {



                    ClickHandler.onItemDelete(callbackArg_0, Data);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 clickHandler, 0x2 data, 0x4 initial bind, 0x8 defaultId != 0, 0x10 defaultId == 0
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one feedback image item to a frame that holds a left and a right image. Setting the item
 * or the listener sets a dirty bit and requests a rebind, and executeBindings then shows or hides
 * the left image based on the item's default id. Two position click callbacks send taps back into
 * onClick, which forwards them to the listener along with the current item. Because the listener
 * and the item are read at click time, replacing them needs no new click listener on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ImageItem;

import adapter2.FeedbackImageAdapter;
import app.ui.click.PositionClickListener;

public class ImageItemBinding2 extends ImageItemBinding implements PositionClickListener.ViewClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = null;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1 marks the listener, bit 2 the image item, and bit 4 a full refresh set by
     * invalidateAll; the constructor replaces the initial -1 with 4.
     */
    private long mDirtyFlags = -1;

    public ImageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndex));
    }

    private ImageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[1]);
        this.container.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        setRootTag(root);
        // The integer given to each callback is the sourceId that onClick switches on: 2 for taps
        // on the left image, 1 for taps on the right.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItemState(@Nullable FeedbackImageAdapter.ImageItemListener itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setImageItem(@Nullable ImageItem imageItem) {
        this.mImageItem = imageItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (16 == variableId) {
            setItemState((FeedbackImageAdapter.ImageItemListener) variable);
        } else if (29 != variableId) {
            return false;
        } else {
            setImageItem((ImageItem) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImageItem imageItem = this.mImageItem;
        int addImageVisibility = 0;
        // Mask 6 covers a new image item and a full refresh. A listener change alone (bit 1)
        // touches no view here, because the listener is read only in onClick.
        long dirtyFlags2 = dirtyFlags & 6;
        if (dirtyFlags2 != 0) {
            boolean mImageItemDefaultIdZero = (imageItem != null ? imageItem.getDefaultId() : 0) == 0;
            if (dirtyFlags2 != 0) {
                dirtyFlags = mImageItemDefaultIdZero ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            // A missing item counts as default id 0. Example: default id 0 gives 0 (View.VISIBLE),
            // so the left image shows; default id 5 gives 8 (View.GONE), so it is hidden.
            addImageVisibility = mImageItemDefaultIdZero ? 0 : 8;
        }
        // Click listeners are attached only on a full refresh, and the constructor's invalidateAll
        // makes sure the first pass is one.
        if ((4 & dirtyFlags) != 0) {
            this.leftImage.setOnClickListener(this.mCallback2);
            this.rightImage.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 6) != 0) {
            this.leftImage.setVisibility(addImageVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        boolean z = false;
        // Case 1 (right image) calls onImageDelete and case 2 (left image) calls onImageClick,
        // each with the tapped view and the item held at that moment. With no listener set, the
        // tap does nothing.
        switch (sourceId) {
            case 1:
                FeedbackImageAdapter.ImageItemListener deletelistener = this.mItemState;
                ImageItem callbackArg2 = this.mImageItem;
                if (deletelistener != null) {
                    z = true;
                }
                if (z) {
                    deletelistener.onImageDelete(callbackView, callbackArg2);
                    return;
                }
                return;
            case 2:
                FeedbackImageAdapter.ImageItemListener imageClickListener = this.mItemState;
                ImageItem callbackArg22 = this.mImageItem;
                if (imageClickListener != null) {
                    z = true;
                }
                if (z) {
                    imageClickListener.onImageClick(callbackView, callbackArg22);
                    return;
                }
                return;
            default:
                return;
        }
    }
}

/*
 * Generated binding for a chip item layout: it shows the icon of a ChipItem in an image view and
 * forwards clicks on the icon and the chip to a settable click listener. Setters and observed item
 * changes set bits in mDirtyFlags and request a rebind; executeBindings takes and clears the flags
 * and applies only the parts those bits cover. Both click callbacks are built once in the
 * constructor and attached on the first pass, and they read mClickListener at click time, so
 * swapping the listener needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;

public class ShopDetailBindingImpl extends ChipListBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-mapped views take slots 3 to 6; slot 0 is the root and slots 1 and 2 are the icon and
        // chip, whose tags the constructor clears.
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(com.torberia.ar.R.id.bottom_view, 4);
        sViewsWithIds.put(com.torberia.ar.R.id.recycler_view, 5);
        sViewsWithIds.put(com.torberia.ar.R.id.toolbar, 6);
    }

    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ShopDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShopDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is observed: the ChipItem registered in setItem.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (com.google.android.material.chip.Chip) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
        this.chip.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.click.PositionClickListener(this, 2);
        // Source ids 1 and 2 must match the cases in onClick.
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit: it alone makes executeBindings attach the click
            // callbacks, and it also forces the icon to be rebound.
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
        // Unrecognised ids return false so a caller setting variables generically learns this
        // layout does not take that one.
        if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (130 == variableId) {
            setItem((app.personal.ChipItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only bit 0x2 is set, and no mask tested in executeBindings contains it, so the pass
        // changes no view; the callbacks pick up the new listener when clicked.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable app.personal.ChipItem Item) {
        // Moves the observer from any previous item to this one, so later changes to the item's
        // fields arrive in onFieldChange as local field 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((app.personal.ChipItem) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(app.personal.ChipItem Item, int fieldId) {
        // Field id 0 means the whole object changed and is treated like a new item (0x1); one
        // other property id sets its own bit, 0x4, and both bits fall inside the icon mask 0xd.
        // Returning true tells the base class to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setter running during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.personal.ChipItem item = mItem;
        java.lang.String chipItemIcon = null;

        // 0xd is item (0x1), item property (0x4) and full refresh (0x8); a null item leaves the
        // icon string null, and that null is still passed to the image adapter below.
        if ((dirtyFlags & 0xdL) != 0) {


                if (item != null) {
                    chipItemIcon = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.chip.setOnClickListener(mCallback2);
            this.iconView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.bindImage(this.iconView, chipItemIcon, true, androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), com.torberia.ar.R.drawable.pic_default_avatar), 0f, null);
        }
    }

    // Both the icon (1) and the chip (2) forward clicks to the bound click listener.
    @Override
    public final void onClick(int sourceId, View view) {
        // Each case copies the field into a local first, so a listener cleared between the null
        // check and the call cannot cause a NullPointerException.
        switch (sourceId) {
            case 1: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

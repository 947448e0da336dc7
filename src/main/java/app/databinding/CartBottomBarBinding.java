/*
 * Binds a layout of five clickable containers and a toolbar, and sends every click on those
 * containers to one shared View.OnClickListener, supplied through setVariable or setClickListener.
 * The constructor finds the views with mapBindings and clears their binding tags. It then wraps
 * itself in five numbered PositionClickListener objects and calls invalidateAll, so the first
 * executeBindings attaches those wrappers. Dirty bit 0x2 means a full rebind and bit 0x1 means the
 * listener changed. Only 0x2 causes work, because the wrappers reach mClickListener when a click
 * happens, so a new listener takes effect without reattaching anything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.ui.click.PositionClickListener;

public class CartBottomBarBinding extends ClickableLayoutBinding implements PositionClickListener.ViewClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the toolbar's view id to slot 6 of the 7-slot bindings array; slots 0 to 5 are filled
     * from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.toolbar, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    /**
     * Each of the five wrappers below carries a number that matches one case in onClick, and every
     * case ends up calling the same mClickListener.
     */
    @Nullable
    private final android.view.View.OnClickListener onPrevClick;
    @Nullable
    private final android.view.View.OnClickListener onNextClick;
    @Nullable
    private final android.view.View.OnClickListener onBackClick;
    @Nullable
    private final android.view.View.OnClickListener onSaveClick;
    @Nullable
    private final android.view.View.OnClickListener onCancelClick;

    public CartBottomBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 7-slot array, where slot 0 is the root
        // ConstraintLayout and slot 6 the toolbar, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private CartBottomBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 4, 1, 5, 2, 3 and 6 in this order, so each cast must match the
        // view type at that slot in the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Drops the binding tags that mapBindings used to find these views, now that they have
        // been read.
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        // The root container is held only by this subclass; the parent class gets slots 1 to 6.
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // The numbers pair each container with a case in onClick: 1 header, 2 content, 3 bottom, 4
        // root and 5 footer, as attached in executeBindings.
        this.onPrevClick = new PositionClickListener(this, 2);
        this.onNextClick = new PositionClickListener(this, 3);
        this.onBackClick = new PositionClickListener(this, 1);
        this.onSaveClick = new PositionClickListener(this, 5);
        this.onCancelClick = new PositionClickListener(this, 4);
        // Sets the full-rebind bit, so the first executeBindings attaches the five wrappers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, so a pending 0x1 bit is dropped; that loses nothing
                // because executeBindings does not read that bit.
                mDirtyFlags = 0x2L;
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
        if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Marks the listener change; executeBindings does nothing on this bit alone, since the
            // wrappers read the field when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that BR.onClick changed, then schedules a rebind.
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change made while the views are being updated
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full invalidate attaches the wrappers; for example dirtyFlags 0x1, after just
        // setting the listener, gives 0x1 & 0x2 == 0 and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(onCancelClick);
            this.headerLayout.setOnClickListener(onBackClick);
            this.footerLayout.setOnClickListener(onSaveClick);
            this.contentLayout.setOnClickListener(onPrevClick);
            this.bottomLayout.setOnClickListener(onNextClick);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = mClickListener;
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

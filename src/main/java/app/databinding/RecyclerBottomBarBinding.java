/*
 * Binds a click listener to a list page with an action icon and two buttons. There is no view
 * model and no observed field. The constructor builds three PositionClickListener objects,
 * executeBindings attaches them on full invalidation, and onClick forwards each click to the
 * current clickHandler. The dirty bits are 0x1 when a listener is set and 0x2 for full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.ui.click.PositionClickListener;

public class RecyclerBottomBarBinding extends ListActionsBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 come from ids. Slots 0 to 3, the root, the icon and both buttons, are found
        // through their binding tags.
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(com.torberia.ar.R.id.title, 5);
        sViewsWithIds.put(com.torberia.ar.R.id.recycler_view, 6);
    }

    @NonNull
    private final RelativeLayout mboundView0;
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
     * Starts with all bits set. The constructor's call to invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerBottomBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RecyclerBottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
        this.actionIcon.setTag(null);
        this.primaryButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new app.ui.click.PositionClickListener(this, 1);
        this.secondClickListener = new app.ui.click.PositionClickListener(this, 2);
        this.thirdClickListener = new app.ui.click.PositionClickListener(this, 3);
        // Sets only 0x2, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 61 is accepted. Every other id returns false.
        if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // All three ids send the clicked view to the same handler, so the handler must distinguish
        // the sources by the view. A null handler makes the click a no-op.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                clickHandler = this.clickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                clickHandler = this.clickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                clickHandler = this.clickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // onClick reads this field on every click, so the new handler takes effect without
        // rewiring any views.
        this.clickHandler = clickListener;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings, so the rebind scheduled here only clears
            // it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own onClick property. The views are not touched
        // here.
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a bit set during a pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only full invalidation attaches the listeners. A pass triggered by setClickListener
        // alone changes no views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionIcon.setOnClickListener(firstClickListener);
            this.primaryButton.setOnClickListener(secondClickListener);
            this.secondaryButton.setOnClickListener(thirdClickListener);
        }
    }
}

/*
 * Binds a layout with three clickable views and a recycler view, and sends every click to one
 * shared handler. setVariable routes id 61 to setClickHandler and id 114 to setPosition. The
 * constructor wraps the clickable views in PositionClickListener callbacks numbered 1 to 3, and
 * executeBindings attaches them on a full rebind. Because the callbacks read clickHandler only at
 * click time, changing the handler needs no view update.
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

public class RecyclerToolbarBinding2 extends ButtonBarBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Untagged ids take slots 4 to 6; slot 0 is the root and slots 1 to 3 are the tagged clickable
     * views.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.top, 4);
        viewIdMap.put(com.torberia.ar.R.id.title, 5);
        viewIdMap.put(com.torberia.ar.R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * One fixed wrapper per clickable view, whose number picks the case in onClick.
     */
    @Nullable
    private final View.OnClickListener callback3;
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback2;
    /**
     * Bit 2 marks the click handler and bit 4 a full rebind; -1 keeps everything pending until
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public RecyclerToolbarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    @Override
    public final void onClick(int viewIdPosition, View v) {
        // Every case forwards to the same handler along with the clicked view, so the handler
        // tells the views apart by v; a null handler or any other position does nothing.
        switch (viewIdPosition) {
            case 1:
                View.OnClickListener listener = clickHandler;
                boolean isNull = listener != null;
                if (isNull) {
                    listener.onClick(v);
                }
                break;
            case 2:
                View.OnClickListener listener2 = clickHandler;
                boolean isNull2 = listener2 != null;
                if (isNull2) {
                    listener2.onClick(v);
                }
                break;
            case 3:
                View.OnClickListener listener3 = clickHandler;
                boolean isNull3 = listener3 != null;
                if (isNull3) {
                    listener3.onClick(v);
                }
                break;
        }
    }

    /**
     * executeBindings never tests bit 2, so setting a handler schedules a pass that changes no
     * view.
     */
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    public void setPosition(int position) {

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind (bit 4) attaches the three callbacks, which never change afterwards.
        if ((dirtyFlags & 4) != 0) {
            this.backButton.setOnClickListener(callback1);
            this.confirmButton.setOnClickListener(callback2);
            this.cancelButton.setOnClickListener(callback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 114 is cast to Integer and unboxed, so a null value throws NullPointerException; id
        // 61 takes the click handler, and any other id returns false.
        if (114 == variableId) {
            setPosition((Integer) variable);
        } else if (61 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Passes 0 observable local fields, so onFieldChange always returns false; the callbacks are
     * built before invalidateAll so the first pass can attach them.
     */
    private RecyclerToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (com.google.android.material.button.MaterialButton) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (com.google.android.material.button.MaterialButton) bindings[3],
                (android.widget.TextView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
        this.backButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        callback3 = new PositionClickListener(this, 3);
        callback1 = new PositionClickListener(this, 1);
        callback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

}

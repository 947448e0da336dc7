/*
 * Concrete binding for a layout with a root FrameLayout, a SmartRefreshLayout and a RecyclerView.
 * It hands the two inner views to ListRefreshBinding2, reserving one local observable field slot,
 * and binds no expressions. The title, click handler and refresh config setters are accepted
 * through setVariable, and executeBindings only clears dirtyFlags. A change reported for local
 * field 0 still sets bit 0x1 and is reported as handled.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mine.MineViewModel;

/**
 * @see ListRefreshBinding2
 */
public class RefreshRecyclerBinding2 extends ListRefreshBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Slots 1 and 2; slot 0 is the root FrameLayout, read in the constructor.
        viewIdMap.put(com.torberia.ar.R.id.refreshLayout, 1);
        viewIdMap.put(com.torberia.ar.R.id.recycler_view, 2);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Bit 0x1 records a view-model change and 0x8 a full invalidation; nothing reads single bits,
     * only whether any bit is set.
     */
    private long dirtyFlags = -1;

    public RefreshRecyclerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, refresh layout and recycler view.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private RefreshRecyclerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, handled as index 0 in onFieldChange; the recycler view
        // and refresh layout follow the parent's parameter order.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // the layout binds none of these variables, so the setters do nothing

    public void setTitle(@Nullable String title) {
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
    }

    @Override
    public void setRefreshConfig(@Nullable MineViewModel refreshConfig) {
    }

    @Override
    protected void executeBindings() {
        // The pass clears all bits under the lock and updates no view, so it only ends the pending
        // state.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
            // 0x8 keeps hasPendingBindings true until the scheduled executeBindings clears it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((mine.MineViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(mine.MineViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, reporting the change as relevant; any
            // other field id returns false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (122 == variableId) {
            setTitle((String) variable);
        } else if (61 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (130 == variableId) {
            setRefreshConfig((mine.MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

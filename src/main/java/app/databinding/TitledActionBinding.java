/*
 * Fills ActionButtonsBinding with the share sheet's views and binds one variable, the click
 * listener. setClickListener, or setVariable with id 61, stores the listener, sets dirty bit 0x1
 * and requests a rebind. executeBindings then attaches that single listener to three views, so the
 * listener has to tell clicks apart by the view it receives. The title gets no listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.BR;
import com.torberia.ar.R;

/**
 * The share sheet (fragment_dialog_shop_share): a title, the WeChat and WeChat moment actions and
 * the cancel button, each click going to clickListener.
 */
public class TitledActionBinding extends ActionButtonsBinding {
    /**
     * Slots 1 to 4 are found by id. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.weChat, 3);
        sViewsWithIds.put(R.id.weChat_moment, 4);
    }
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public TitledActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TitledActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the slot table. The third view argument is null because this layout
        // supplies no view for it.
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (TextView) bindings[2], null,
                (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        clickListener = onClickListener;
        synchronized (this) {
            // The OR keeps any pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies the onClick property, the bindable that this setter implements.
        notifyPropertyChanged(BR.onClick);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Shares the listener's bit, so a full rebind only reapplies the listener.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (61 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null listener removes the click handlers previously set on all three views.
            button.setOnClickListener(clickListener);
            subtitleText.setOnClickListener(clickListener);
            valueText.setOnClickListener(clickListener);
        }
    }
}

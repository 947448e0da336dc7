/*
 * Concrete binding for a layout whose only mapped child is a ChatLayout: the constructor maps the
 * root and the chat_layout view, hands the ChatLayout to ChatLayoutBinding, and schedules one
 * rebind. No variables or observed fields exist, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.torberia.ar.R;

public class ChatBinding extends ChatLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts chat_layout in slot 1 of the bindings array; slot 0 is the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.chat_layout, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public ChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ChatLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables here, so every id is reported as accepted without anything being
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

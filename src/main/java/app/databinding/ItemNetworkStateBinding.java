/*
 * Shows a NetworkStateVO in a status row. setVo stores the value, sets the dirty bit, notifies
 * listeners and asks for a rebind, and executeBindings clears the bits and rewrites the texts and
 * visibilities from the stored value. A null value counts as empty and hides both the message and
 * the retry button. The icon view is mapped but never written.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.BR;
import com.torberia.ar.vo.NetworkStateVO;

/**
 * Binds a NetworkStateVO: message and detail texts, the message hidden when it has none, and the
 * retry button shown only for errors that can be retried.
 */
public class ItemNetworkStateBinding extends NetworkStateBaseBinding {
    /**
     * The root layout from slot 0, used only to clear its tag.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the first pass binds even before setVo is called.
     */
    private long mDirtyFlags = -1L;

    public ItemNetworkStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots and no id map, so every view, the root included, is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemNetworkStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (MaterialButton) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears each mapped view's tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.textView.setTag(null);
        this.descView.setTag(null);
        this.retryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVo(@Nullable NetworkStateVO vo) {
        this.mVo = vo;
        synchronized (this) {
            // ORs the bit in rather than overwriting, so bits already pending stay set.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the data property changed before the views are refreshed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only this variable id is accepted; others return false.
        if (29 == variableId) {
            setVo((NetworkStateVO) variable);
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
            // Copied and cleared under the lock, so a setVo during the pass is kept for the next
            // one.
            mDirtyFlags = 0;
        }
        NetworkStateVO vo = mVo;
        if ((dirtyFlags & 0x1L) != 0) {
            String text = vo != null ? vo.getText() : null;
            TextViewBindingAdapter.setText(this.textView, text);
            // A null or empty text hides the message view, and any non-empty text shows it.
            this.textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.descView, vo != null ? vo.getDesc() : null);
            // The retry button shows only when a value is set and its isRetry is true.
            this.retryView.setVisibility(vo != null && vo.isRetry() ? View.VISIBLE : View.GONE);
        }
    }
}

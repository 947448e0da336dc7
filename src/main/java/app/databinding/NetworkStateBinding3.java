/*
 * Binds a network-state panel to a NetworkStateVO: two text views and a retry MaterialButton
 * inside a LinearLayout root. setNetworkState, also reached through setVariable with id 29, stores
 * the object, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 for a full
 * pass. executeBindings takes and clears the bits under the lock, then reads text, description and
 * the retry flag from the object. It writes them to the views and passes each view a visibility
 * flag based on whether its value is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.BR;
import com.torberia.ar.vo.NetworkStateVO;

public class NetworkStateBinding3 extends NetworkStateBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRootLayout;

    public NetworkStateBinding3(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setNetworkState(@Nullable final NetworkStateVO networkState) {
        this.mNetworkState = networkState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final NetworkStateVO networkState = this.mNetworkState;
        // Either bit 0x1 (new state object) or bit 0x2 (full invalidate) triggers the update; with
        // neither set the views are left as they are.
        final long changed = dirtyFlags & 0x3L;
        String text = null;
        String description = null;
        boolean retry = false;
        boolean hasText = false;
        boolean hasDescription = false;
        if (changed != 0L) {
            // A null state leaves text and description null and retry false, so both texts are
            // cleared and all three views get a false flag.
            if (networkState != null) {
                text = networkState.getText();
                description = networkState.getDesc();
                retry = networkState.isRetry();
            }
            // The flags test only for null, so an empty string counts as present.
            hasText = text != null;
            hasDescription = description != null;
        }
        if (changed != 0L) {
            // The description goes to titleView and the text to contentView. Example: text
            // "Timeout", no description and retry true give contentView that text with flag true,
            // titleView flag false and the button flag true.
            TextViewBindingAdapter.setText(this.titleView, description);
            BindingAdapters.setGoneUnlessBoolean(this.titleView, hasDescription);
            BindingAdapters.setGoneUnlessBoolean(this.actionButton, retry);
            TextViewBindingAdapter.setText(this.contentView, text);
            BindingAdapters.setGoneUnlessBoolean(this.contentView, hasText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies outside setNetworkState's 0x1 but inside the 0x3 mask, so a full pass
            // rebinds from whatever mNetworkState holds, including null.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object networkState) {
        boolean handled = true;
        // Only variable id 29 is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (29 == variableId) {
            this.setNetworkState((NetworkStateVO)networkState);
        }
        else {
            handled = false;
        }
        return handled;
    }

    private NetworkStateBinding3(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (TextView)array[2], (MaterialButton)array[3], (TextView)array[1]);
        // All bits stay set only until invalidateAll, a few lines below, replaces them with 0x2.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        (this.mRootLayout = (LinearLayout)array[0]).setTag(null);
        this.actionButton.setTag(null);
        this.contentView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

/*
 * Abstract binding for a panel with a title text, a content text and a Material action button,
 * each held in a public final field set by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.vo.NetworkStateVO;

public abstract class NetworkStateBinding2 extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final android.widget.TextView contentView;

    @NonNull
    public final android.widget.TextView titleView;
    /**
     * The bindable holder for the NetworkStateVO shown by the panel. setNetworkState is left
     * abstract for a concrete subclass to supply.
     */
    @Bindable
    protected NetworkStateVO mNetworkState;

    protected NetworkStateBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.TextView contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentView = contentView;
        this.titleView = titleView;
    }
    public abstract void setNetworkState(@Nullable NetworkStateVO NetworkState);
}

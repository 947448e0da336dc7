/*
 * Abstract data-binding base for a screen whose content FrameLayout sits alongside a
 * NetworkStateLayout, a ProgressBar and a toolbar. It declares no bindable variables. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding and
 * keeps all four views in public final fields for direct use.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NetworkStateBinding6 extends ViewDataBinding {
    @NonNull
    public final com.torberia.ar.modules.view.NetworkStateLayout networkStateLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final FrameLayout contentFrame;
    protected NetworkStateBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , com.torberia.ar.modules.view.NetworkStateLayout networkStateLayout
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.Toolbar toolbar
        , FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.networkStateLayout = networkStateLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
    }
}

/*
 * Abstract binding that exposes a NetworkStateLayout, a progress bar, a toolbar and a frame
 * container as public final fields. It declares no bindable variables, so callers drive these
 * views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.view.NetworkStateLayout;

public abstract class NetworkStateBinding5 extends ViewDataBinding {

    @NonNull
    public final NetworkStateLayout stateLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout container;

    /**
     * Every view passed in is stored, in parameter order.
     */
    protected NetworkStateBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        NetworkStateLayout stateLayout, ProgressBar progressBar, Toolbar toolbar, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateLayout = stateLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.container = container;
    }
}

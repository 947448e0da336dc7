/*
 * Abstract binding base that holds a NetworkStateLayout, a progress bar, a toolbar and a frame
 * container as public final fields, each assigned once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.view.NetworkStateLayout;

public abstract class NetworkStateBinding4 extends ViewDataBinding {
    @NonNull
    public final NetworkStateLayout stateView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout webContainer;

    protected NetworkStateBinding4(Object _bindingComponent, View _root, int _localFieldCount, NetworkStateLayout networkState, ProgressBar progressBar, androidx.appcompat.widget.Toolbar toolbar, FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter names differ from field names here: networkState becomes stateView and
        // contentFrame becomes webContainer.
        this.stateView = networkState;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webContainer = contentFrame;
    }

}

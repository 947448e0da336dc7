/*
 * Abstract data-binding holder for the web view screen layout, exposing its progress bar, toolbar
 * and the frame that hosts web content. Both factory methods end in
 * ViewDataBinding.inflateInternal, which inflates R.layout.activity_webview and returns the
 * generated subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout webContainer;

    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,ProgressBar progressBar, Toolbar toolbar, FrameLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webContainer = webContainer;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the app-wide default binding component, so callers need not supply one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebviewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return (ActivityWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, component);
    }
}

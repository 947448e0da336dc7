/*
 * Holds the image, text, surface and viewfinder views of a layout for a binding subclass, along
 * with a bindable click listener whose setter the subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ScanCodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageFlash;
    @NonNull
    public final android.widget.ImageView imageAlbum;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.view.SurfaceView surfaceView;
    @NonNull
    public final com.king.zxing.ViewfinderView viewfinderView;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    protected ScanCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageFlash
        , android.widget.ImageView imageAlbum
        , android.widget.TextView textTitle
        , android.view.SurfaceView surfaceView
        , androidx.appcompat.widget.Toolbar toolbar
        , com.king.zxing.ViewfinderView viewfinderView
    ) {
        // Passes the number of observed local fields up to ViewDataBinding before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFlash = imageFlash;
        this.imageAlbum = imageAlbum;
        this.textTitle = textTitle;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}

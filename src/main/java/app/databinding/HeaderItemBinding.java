/*
 * Abstract header binding that exposes avatar, icon and container views as public final fields. It
 * declares a bindable title that concrete subclasses set through setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderItemBinding extends ViewDataBinding {
    /**
     * Bindable, so a concrete setTitle can notify observers by property id when it stores a new
     * value.
     */
    @Bindable
    protected String title;

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout container;

    protected HeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                View icon, ImageView avatar, ConstraintLayout container, TextView title, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = avatar;
        this.container = container;
        this.avatar = imageView;
    }

    public abstract void setTitle(@Nullable String title);

}

/*
 * Abstract data-binding base for an image list item: a FrameLayout holding left and right
 * ImageViews, kept in public final fields. It carries two bindable variables, the ImageItem shown
 * and a FeedbackImageAdapter.ImageItemListener, and declares abstract setters for both. Code
 * holding this type can therefore supply each row's item and listener without knowing the concrete
 * subclass, and both setters accept null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import adapter2.FeedbackImageAdapter;

public abstract class ImageItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @Bindable
    protected com.torberia.ar.modules.base.model.ImageItem mImageItem;
    @Bindable
    protected FeedbackImageAdapter.ImageItemListener mItemState;
    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ImageView leftImage
        , ImageView rightImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
    public abstract void setImageItem(@Nullable com.torberia.ar.modules.base.model.ImageItem ImageItem);
    public abstract void setItemState(@Nullable FeedbackImageAdapter.ImageItemListener ItemState);
}

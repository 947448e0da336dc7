/*
 * Abstract data-binding holder for a layout with a shaped image and a title text; a generated
 * subclass passes both views to the constructor, which keeps them as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarTitleBinding extends ViewDataBinding {


    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView title;

    protected AvatarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ShapeableImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }

}

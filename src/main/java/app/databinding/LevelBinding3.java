/*
 * Abstract binding for a layout with title, description and value/label texts, an avatar and a
 * badge image inside a ConstraintLayout. It keeps one bindable Level and leaves its setter to a
 * concrete subclass.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.modules.base.model.Level;

public abstract class LevelBinding3 extends ViewDataBinding {



    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    /**
     * Protected bindable model, read by the concrete subclass when it fills the views.
     */
    @Bindable
    protected Level level;

    /**
     * The leading ShapeableImageView parameter, headerText, is not copied into any field here.
     * Every other view is stored under its own name.
     */
    protected LevelBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                            ShapeableImageView headerText, TextView titleText, TextView descriptionText,
                            ShapeableImageView avatarImage, ConstraintLayout rootLayout, ImageView badgeImage,
                            TextView valueText, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.badgeImage = badgeImage;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    public abstract void setLevel(@Nullable Level level);
}

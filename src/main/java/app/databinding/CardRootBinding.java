/*
 * Abstract binding base that keeps the root ConstraintLayout, an icon and a title view as public
 * final fields set once in the constructor, so subclasses and callers reach the card views
 * directly without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardRootBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView cardTitle;

    protected CardRootBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView cardIcon, TextView cardTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardIcon = cardIcon;
        this.cardTitle = cardTitle;
    }

}

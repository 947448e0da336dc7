/*
 * Abstract binding for one category cell, made of a RelativeLayout container, an icon and a label.
 * It declares two bindable variables, the Category shown and an ItemClickListener, which concrete
 * subclasses store through the two abstract setters and apply when bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import adapter.ItemClickListener;

import com.torberia.ar.modules.base.model.Category;

public abstract class CategoryBinding extends ViewDataBinding {

    @Bindable
    protected Category mCategory;

    /**
     * Click callback for the cell, supplied through setViewState rather than a setter named after
     * the field.
     */
    @Bindable
    protected ItemClickListener mViewState;

    @NonNull
    public final TextView label;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView icon;

    /**
     * The three views arrive in the order container, icon, label; callers must pass them in that
     * order because each is stored by position.
     */
    protected CategoryBinding(Object obj, View view, int i, RelativeLayout relativeLayout,
                              ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.container = relativeLayout;
        this.icon = imageView;
        this.label = textView;
    }

    public abstract void setCategory(@Nullable Category category);

    public abstract void setViewState(@Nullable ItemClickListener itemClickListener);
}

/*
 * Abstract binding that keeps a chip, an icon view, a list view and their container as public
 * fields. It declares the setters through which subclasses receive a ChipItem and a click
 * listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.personal.ChipItem;

import com.google.android.material.chip.Chip;

public abstract class ChipListBinding extends ViewDataBinding {

    /**
     * Backing fields written by the subclass implementations of setItem and setClickListener.
     */
    @Bindable
    protected ChipItem mItem;

    @Bindable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Chip chip;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView listView;

    /**
     * The superclass receives only the component, root and local field count; the views are stored
     * on this class.
     */
    protected ChipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, Chip chip, ConstraintLayout wrapperLayout, ImageView iconView,
        RecyclerView listView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.chip = chip;
        this.iconView = iconView;
        this.listView = listView;
    }

    public abstract void setItem(@Nullable ChipItem item);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}

/*
 * Abstract binding base for a toolbar list screen whose only bindable variable is a click
 * listener. A subclass resolves the views and passes them in, and titleView and listView become
 * final public fields. The listener is held in mClickListener and set through setClickListener,
 * which the subclass implements and which accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected ClickListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.listView = listView;
    }

    // views
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}

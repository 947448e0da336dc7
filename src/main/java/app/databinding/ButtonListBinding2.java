/*
 * Abstract binding base for a layout with a button above a list and no bindable variables. A
 * subclass resolves the views from the inflated layout and passes them to the constructor, which
 * publishes button and recyclerView as final fields for callers to wire up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBinding2 extends ViewDataBinding {

    protected ButtonListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
    }

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}

/*
 * Abstract binding base for a screen with a toolbar above a list and no bindable variables;
 * callers reach the list through the public recyclerView field, which the constructor sets once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {

    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}

/*
 * Abstract binding for a RecyclerView plus Toolbar layout. It exposes only the RecyclerView as a
 * field, and the constructor stores it after the ViewDataBinding call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding6 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerBinding6(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}

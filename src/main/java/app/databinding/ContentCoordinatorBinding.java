/*
 * Abstract data-binding holder whose constructor receives a coordinator root, a recycler view and
 * a toolbar but keeps only the coordinator in a field, so code using this type can reach only that
 * root directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentCoordinatorBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    protected ContentCoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout rootView, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }
}

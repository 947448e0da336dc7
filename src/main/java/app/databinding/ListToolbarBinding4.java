/*
 * Abstract binding for a layout holding a RecyclerView and a Toolbar. Its constructor only
 * forwards the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListToolbarBinding4 extends ViewDataBinding {

    protected ListToolbarBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract binding for a list inside a SmartRefreshLayout. It exposes the RecyclerView and the
 * refresh layout as fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding8 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The freshLayout parameter is stored as the refreshLayout field.
     */
    protected RefreshListBinding8(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView recyclerView, SmartRefreshLayout freshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = freshLayout;
    }
}

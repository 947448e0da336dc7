/*
 * Base for the mine screen's binding: it holds the list and the refresh layout for callers, plus a
 * MineViewModel variable that only a subclass's setRefreshConfig sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mine.MineViewModel;

/**
 * Binding of fragment_mine: a list inside a pull-to-refresh layout.
 */
public abstract class ListRefreshBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Bindable
    protected MineViewModel mRefreshConfig;

    protected ListRefreshBinding2(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setRefreshConfig(@Nullable MineViewModel refreshConfig);
}

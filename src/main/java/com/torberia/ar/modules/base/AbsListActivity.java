/*
 * Base for list screens: onCreate inflates the layout through data binding, finds a RecyclerView
 * and a SmartRefreshLayout by fixed ids, then runs setup in a fixed order. initData builds the
 * adapter through generateAdapter before initView attaches it to the RecyclerView, and loadData
 * runs last. Pull-to-refresh and load-more gestures go to onRefreshData and onLoadMoreData, which
 * subclasses override to fetch data.
 */
package com.torberia.ar.modules.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.adapter.BaseRecyclerViewAdapter;

public abstract class AbsListActivity<T extends ViewDataBinding, V extends BaseRecyclerViewAdapter>
        extends AppCompatActivity
        implements ControllerInit {
    protected T binding;

    protected V adapter;

    protected Activity mActivity;

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        binding = DataBindingUtil.setContentView(this, getLayoutId());

        // initRefreshLayout skips a layout without R.id.refresh_layout, but initView uses
        // recyclerView directly, so the layout must contain R.id.recycler_view.
        recyclerView = binding.getRoot().findViewById(R.id.recycler_view);
        refreshLayout = binding.getRoot().findViewById(R.id.refresh_layout);
        initRefreshLayout();
        initData();
        initView();
        loadData();
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            refreshLayout.setRefreshFooter(new ClassicsFooter(this));
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                onRefreshData();
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                onLoadMoreData();
            });
        }
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        adapter = generateAdapter();
    }

    public void onLoadMoreData() {
        // By default this only ends the load-more animation after 2000 ms; no data is loaded
        // unless a subclass overrides it.
        refreshLayout.finishLoadMore(2000);
    }

    public void onRefreshData() {
        // By default this only ends the refresh animation after 2000 ms.
        refreshLayout.finishRefresh(2000);
    }

    /**
     * Empty hook that runs last in onCreate, after the adapter is attached.
     */
    public void loadData() {

    }

    abstract protected V generateAdapter();
}

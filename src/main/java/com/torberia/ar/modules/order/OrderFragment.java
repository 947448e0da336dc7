/*
 * Shows one tab of the order list, which pages from OrderViewModel into a RecyclerView through a
 * pull-to-refresh and load-more layout. It shares a parent-scoped OrderGroupViewModel with its
 * sibling tabs. That shared model tracks which tabs need reloading, which tab is current and the
 * pending badge count. A tab loads only when it becomes current while its refresh flag is set. For
 * order types 0 and 1 the view model's timer feeds countDown, which updates visible pending orders
 * and drops expired ones.
 */
package com.torberia.ar.modules.order;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.torberia.ar.R;
import com.torberia.ar.databinding.FragmentOrderBinding;
import com.torberia.ar.modules.base.BaseFragment;
import com.torberia.ar.modules.base.XLog;
import com.torberia.ar.modules.base.adapter.EmptyAdapter;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.BundleBuilder;
import com.torberia.ar.modules.network.event.base.BaseEvent;
import com.torberia.ar.modules.order.adapter.OrderAdapter;
import com.torberia.ar.modules.shop.constant.OrderCreateFrom;
import com.torberia.ar.modules.shop.constant.OrderState;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class OrderFragment extends BaseFragment<FragmentOrderBinding, OrderViewModel> implements OnItemClickListener<Order> {

    OrderAdapter orderAdapter;
    OrderGroupViewModel orderGroupViewModel;

    /**
     * Tab id, category and type travel in the arguments Bundle, which initData reads back.
     */
    public static OrderFragment getInstance(int tabId, int cate, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TAB_ID", tabId);
        bundle.putInt("ORDER_CATE", cate);
        bundle.putInt("ORDER_TYPE", type);
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getArguments();
        // getArguments is dereferenced here, so the fragment must be created through getInstance
        // or be given the same keys.
        viewModel.setTabId(bundle.getInt("TAB_ID"));
        viewModel.setCate(bundle.getInt("ORDER_CATE"));
        viewModel.setType(bundle.getInt("ORDER_TYPE"));

        orderAdapter = new OrderAdapter(this);
        viewModel.getEvent().observe(this, this::handlePageEvent);

        viewModel.getBadge().observe(this,this::handleBadge);

        // Scoping to the parent fragment hands every sibling tab the same OrderGroupViewModel
        // instance.
        orderGroupViewModel = new ViewModelProvider(requireParentFragment()).get(OrderGroupViewModel.class);
        // Flagging this tab before observing currentTab lets the first emission for this tab
        // trigger the initial load.
        orderGroupViewModel.resetRefreshTab(viewModel.getTabId(), true);
        //第一次需要去发起请求
        orderGroupViewModel.getCurrentTab().observe(this, this::refreshDataTab);

    }

    private void handleBadge(Integer integer) {
        // Pending counts from this tab are forwarded to the shared badge that siblings and the
        // parent observe.
        orderGroupViewModel.getBadge().setValue(integer);
    }

    @Override
    protected void initView() {
        super.initView();

        // Timer ticks are observed with the view lifecycle, so they stop when the view is
        // destroyed.
        viewModel.intervalRange.observe(getViewLifecycleOwner(),this::countDown);

        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.getServerOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before fetching, so a pull-to-refresh reloads from the first
                // page and does not append.
                viewModel.getPageModel().resetPage();
                viewModel.getServerOrder();
            }
        });

        binding.recyclerView.setAdapter(orderAdapter);
        binding.recyclerView.addItemDecoration(new XXDividerItemDecoration(getResources().getDimensionPixelSize(R.dimen.keyLine_2)));


        // 订单定时处理
        if (viewModel.getType() == 0
                || viewModel.getType() == 1) {
            // Only order types 0 and 1 start the view model's timer, whose ticks reach countDown.
            viewModel.intervalRange();
        }
    }

    private void handlePageEvent(BaseEvent event) {
        // Action 4 only stops the spinners, 2 swaps in a new list or an empty placeholder, and 3
        // redraws the current list.
        switch (event.getAction()) {
            case 4:
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                break;
            case 2:
                if (ListUtils.isEmpty(viewModel.getOrderList())) {
                    // An empty result replaces the order adapter with a placeholder adapter; the
                    // next non-empty result puts orderAdapter back.
                    binding.recyclerView.setAdapter(new EmptyAdapter(R.layout.item_empty_order));
                } else {
                    List<Order> orders = viewModel.getOrderList();
                    if (binding.recyclerView.getAdapter() != orderAdapter) {
                        binding.recyclerView.setAdapter(orderAdapter);
                    }
                    orderAdapter.submitList(orders);
                }
                //无数据、无分页，需要关闭refreshlayout
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                break;
            case 3:
                // Redraws the list already held by the adapter without submitting a new one.
                orderAdapter.notifyDataSetChanged();
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                break;
        }
    }


    private void refreshDataTab(int currentTab) {
        // Loads only when this fragment's tab is the one selected and its flag says its data is
        // stale.
        if (viewModel.getTabId() == currentTab && orderGroupViewModel.getRefreshTab(viewModel.getTabId())) {
            //切换到目的tab，无刷新，刷新
            refreshData();
        }
    }

    private void refreshData() {
        // The flag is cleared before fetching, so switching back to this tab later does not reload
        // it again.
        orderGroupViewModel.resetRefreshTab(viewModel.getTabId());
        viewModel.getPageModel().resetPage();
        viewModel.getServerOrder();
    }


    @Override
    public void onItemClick(View view, Order data) {
        // Every destination below receives the same order id, shop id and order_detail origin.
        Bundle bundle=new BundleBuilder().putLong("ORDER_ID", data.getId())
                .putLong("SHOP_ID", data.getShopId())
                .putInt("ORDER_CREATE_FROM", OrderCreateFrom.order_detail.getType())
                .getBundle();

        switch (view.getId()) {
            case R.id.card:
                navigate(R.id.order_detail_fragment, bundle);
                break;
            case R.id.icon:
            case R.id.name:
                navigate(R.id.shop_detail_fragment, bundle);
                break;
            case R.id.left_btn:
                navigate(R.id.order_refund_fragment, bundle);
                break;
            // The right button's destination is chosen by matching its label text; any unmatched
            // label does nothing.
            case R.id.right_btn:
                //按底部按钮文字决定跳转
                if ("再次预订".equals(data.getOrderStateDesc2())) {
                    navigate(R.id.shop_detail_fragment, bundle);
                } else if ("退款进度".equals(data.getOrderStateDesc2())) {
                    navigate(R.id.order_refund_progress_fragment, bundle);
                } else if ("去支付".equals(data.getOrderStateDesc2())) {
                    // The pay screen also gets the amount and creation time, from which it can run
                    // its own deadline.
                    bundle.putDouble("ORDER_AMOUNT",data.getPrice());
                    bundle.putLong("ORDER_CREATE_TIME",data.getCreateTime());
                    navigate(R.id.shop_book_pay_fragment,bundle);
                } else if ("去使用".equals(data.getOrderStateDesc2())) {
                    navigate(R.id.order_detail_fragment, bundle);
                }
                break;
            default:
                break;
        }
    }


    //更新item倒计时
    private void countDown(final boolean v) {
        // Ticks are ignored while the fragment is not resumed, so hidden tabs do no work.
        if(!isResumed()){
            return;//是否显示
        }
        XLog.d("currentState--->"+getViewLifecycleOwner().getLifecycle().getCurrentState());
        XLog.d("countDown---->"+viewModel.getTabId());
        try {
            List<Order> orders = viewModel.getOrderList();
            if (ListUtils.isEmpty(orders)) {
                return;
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            // Only rows inside the visible range are checked or redrawn; off-screen orders refresh
            // when they are bound again.
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            for (int i = 0; i < orders.size(); i++) {
                if (i < first || i > last) {
                    continue;
                }
                Order order = orders.get(i);
                if (order.getState() != OrderState.pending_pay.getType()) {
                    continue;
                }

                // An expired pending order is cancelled locally and removed from the list. All
                // other tabs are then flagged for reload, because the order's status has changed.
                if (order.getPayRemainTime() < 1) {
                    order.setState(OrderState.cancel.getType());
                    int num=viewModel.getPendingNum();
                    // The badge is lowered only when this tab's pending count is exactly one below
                    // the current badge.
                    if(num==orderGroupViewModel.getBadgeNum()-1){
                        orderGroupViewModel.setBadge(num);
                    }
                    orders.remove(order);
                    orderAdapter.notifyDataSetChanged();
                    orderGroupViewModel.refreshDataNotInclude(viewModel.getTabId());
                    // Removing the order shifts the next order into index i, so the index is
                    // stepped back to examine it.
                    i--;
                    continue;
                }

                // The holder can be null for a row that is not yet laid out, and that row is
                // skipped.
                OrderAdapter.ViewHolder holder = (OrderAdapter.ViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.countDown(order);
                }
            }
        }catch (Exception e){

        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void onPageEnd() {

    }

    @Override
    protected void onPageStart() {

    }

    static class XXDividerItemDecoration extends RecyclerView.ItemDecoration {

        int spacing;
        public XXDividerItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Each row gets spacing pixels of gap below it and nothing on its other sides.
            outRect.set(0,0,0,spacing);
        }
    }
}

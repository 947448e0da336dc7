/*
 * Shows one tab of the order list, with paged loading, pull-to-refresh and load-more, plus a live
 * payment countdown on pending orders. newInstance puts the filters into arguments, and
 * setupViewModel passes them to the view model. The view model's LiveData results flow into
 * onOrderListResult, onCancelReasonsResult and onCancelOrderResult, which update the adapter and
 * the unpaid count. An OrderListViewModel2 scoped to the parent fragment is shared with sibling
 * tabs: it holds that count and one flag per scope, and the flag decides whether a tab reloads
 * when a refresh-tab event names it. Ticks drive updateVisibleCountDown, and initToolbar relies on
 * the adapter that setupViewModel creates.
 */
package app.order.viewmodel;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.base.Logger;
import app.databinding.RefreshListBinding8;
import app.refund.OrderAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.BundleBuilder;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.vo.EmptyVO;

import java.util.ArrayList;
import java.util.List;

import recycler.MultiTypeAdapter;

public class OrderListFragment extends BaseFragment<RefreshListBinding8, OrderListViewModel> {

    /**
     * One adapter serves the RecyclerView and every result handler; its empty data, click
     * listeners and item type are set in setupViewModel.
     */
    MultiTypeAdapter adapter;
    /**
     * Parent-scoped view model shared with sibling tab fragments; assigned in setupViewModel, so
     * every use here comes after that call.
     */
    OrderListViewModel2 viewModel3;

    /**
     * Runs on each tick. It looks only at rows between the first and last visible positions, and
     * only at orders in state 1. An order with less than 1 remaining is set to -1, removed from
     * the list and triggers a full redraw plus reload flags for the other tabs. Any other pending
     * order just gets its countdown text rebound in place.
     */
    private void updateVisibleCountDown(boolean flag) {
        // Ticks that arrive while the fragment is paused or stopped do nothing.
        if (!isResumed()) {
            return;
        }

        Lifecycle.State currentState = getViewLifecycleOwner().getLifecycle().getCurrentState();
        Logger.debug("currentState--->" + currentState);
        Logger.debug("countDown---->" + viewModel.getFilterScope());
        // Any exception during the update is logged and swallowed, so one bad tick does not crash
        // the screen and the next tick tries again.
        try {
            List<Order> orders = viewModel.getOrderList();
            if (ListUtils.isEmpty(orders)) {
                return;
            }

            // The cast assumes a LinearLayoutManager; the null check covers a RecyclerView that
            // has no manager attached yet.
            LinearLayoutManager manager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            if (manager == null) {
                return;
            }

            // While nothing is laid out, both positions are RecyclerView.NO_POSITION (-1), so
            // every index fails the range check and nothing changes.
            int start = manager.findFirstVisibleItemPosition();
            int end = manager.findLastVisibleItemPosition();

            for (int i = 0; i < orders.size(); i++) {
                if (i < start || i > end) {
                    continue;
                }

                Order order = orders.get(i);
                if (order.getState() != 1) {
                    continue;
                }

                //倒计时结束刷新列表
                if (order.getPayRemainTime() < 1) {
                    // The order is marked ended before the recount, so the recount that follows
                    // sees its new state.
                    order.setState(-1);
                    int payNum = viewModel.countPendingOrders();
                    //避免界面显示不更新，等于上一次值则重置
                    if (payNum == viewModel3.getUnPayNumValue() - 1) {
                        viewModel3.setUnPayNum(payNum);
                    }
                    orders.remove(order);
                    // The next order now sits at this index, and the visible range shrinks by one.
                    i--;
                    end--;
                    // Full redraw, because an item was removed from the middle of the backing list
                    // and no position is reported.
                    adapter.notifyDataSetChanged();
                    // Flags every other scope for reload and clears this one, so other tabs
                    // refetch when a refresh event names them.
                    viewModel3.resetLoadedExcept(viewModel.getFilterScope());
                } else {
                    // Only the status text is rebound. The holder is null for rows that are not
                    // attached, and those rows are skipped.
                    OrderAdapter.OrderViewHolder holder = (OrderAdapter.OrderViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        holder.bindCountDown(order);
                    }
                }
            }
        } catch (Exception e) {
            Logger.debug("countDown error---->" + android.util.Log.getStackTraceString(e));
        }
    }

    /**
     * setupViewModel reads these three keys from the arguments, so the fragment has to be created
     * through this factory.
     */
    public static OrderListFragment newInstance(int tabId, int filterCate, int filterType) {
        Bundle args = new Bundle();
        args.putInt("TAB_ID", tabId);
        args.putInt("ORDER_CATE", filterCate);
        args.putInt("ORDER_TYPE", filterType);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateUnPayNum(Integer num) {
        viewModel3.getUnPayNumLive().setValue(num);
    }

    /**
     * Receives the reason picked in the cancel dialog. The request goes out only while the
     * selected order is still pending (state 1). The saved value is then removed so it is not
     * delivered again.
     */
    private void onChooseData(String key) {
        Logger.debug("choose--->" + key);

        Order order = viewModel.getSelectedOrder();
        if (order.getState() == 1) {
            viewModel.search(key);
        }

        removeSavedState("CHOOSE_DATA");
    }

    /**
     * Registers for the dialog result under CHOOSE_DATA before navigating, so the reply comes back
     * through onChooseData. The dialog opens only when the selected order is in state 1, and the
     * reasons list is passed as DATA.
     */
    private void showCancelDialog(ArrayList<String> data) {
        Order order = viewModel.getSelectedOrder();
        this.<String>getSavedLiveData("CHOOSE_DATA").observe(getViewLifecycleOwner(), key -> onChooseData(key));

        Bundle extra = new Bundle();
        extra.putStringArrayList("DATA", data);
        if (order.getState() == 1) {
            extra.putString("TITLE", "取消订单");
            extra.putString("NEGATIVE_BUTTON", "暂不取消");
            extra.putString("POSITIVE_BUTTON", "确定取消");
            extra.putBoolean("SHOP_ORDER", true);
            navigateToWithArgs(R.id.dialog_info_choose_fragment, extra);
        }

    }

    /**
     * Both the refresh and load-more indicators stop first, whichever one started the request. On
     * success the unpaid count is pushed, then a refresh page replaces the list and a later page
     * is appended if it is non-empty. The page counter advances after every success, even an empty
     * one. Failures go to the base handler together with the first-page flag.
     */
    private void onOrderListResult(ResourceData<OrderWrap> resourceData) {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (resourceData.getStatus() == Status.SUCCESS) {
            OrderWrap data = resourceData.getData();
            updateUnPayNum(data.getUnPayNum());
            if (viewModel.getPageModel().isRefresh()) {
                viewModel.setOrderList(data.getOrderList());
                adapter.submitList(data.getOrderList());
            } else if (ListUtils.isNotEmpty(data.getOrderList())) {
                // Appends into the view model's list and redraws everything, since no inserted
                // range is reported.
                viewModel.getOrderList().addAll(data.getOrderList());
                adapter.notifyDataSetChanged();
            }

            viewModel.getPageModel().increase();
        } else {
            handleResourceWithErrorFlag(adapter, resourceData, viewModel.getPageModel().firstOpenPage());
        }
    }

    /**
     * On success, the selected order is set to -1 in place and the badge may drop by one under the
     * same rule as in updateVisibleCountDown. Other tabs are then flagged for reload. Scope 1
     * removes the order from its list; every other scope keeps it and only redraws so the row
     * shows its new state.
     */
    private void onCancelOrderResult(ResourceData<Long> resourceData) {
        if (resourceData.getStatus() == Status.SUCCESS) {
            viewModel.getSelectedOrder().setState(-1);
            int payNum = viewModel.countPendingOrders();
            //避免界面显示不更新，等于上一次值则重置
            if (payNum == viewModel3.getUnPayNumValue() - 1) {
                viewModel3.setUnPayNum(payNum);
            }

            viewModel3.resetLoadedExcept(viewModel.getFilterScope());
            if (viewModel.getFilterScope() == 1) {
                viewModel.getOrderList().remove(viewModel.getSelectedOrder());
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            handleResourceStatus(resourceData);
        }
    }

    /**
     * A successful reasons list opens the cancel dialog; errors go to the base handler.
     */
    private void onCancelReasonsResult(ResourceData<ArrayList<String>> resourceData) {
        if (resourceData.getStatus() == Status.SUCCESS) {
            showCancelDialog(resourceData.getData());
        } else {
            handleResourceStatus(resourceData);
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        Bundle arguments = getArguments();
        int filterCate = arguments.getInt("ORDER_CATE");
        int filterType = arguments.getInt("ORDER_TYPE");
        int tabId = arguments.getInt("TAB_ID");
        // The filters must be set before anything below reads the filter scope, including the
        // initial flag and the refresh-tab check.
        viewModel.setFilters(filterCate, filterType, tabId);

        adapter = new MultiTypeAdapter();
        adapter.setEmptyData(EmptyVO.ofOrder());
        //订单列表刷新
        adapter.setOnRefreshClickListener(view -> {
            // Paging is reset first, so the request fetches the first page and its result replaces
            // the list.
            viewModel.getPageModel().resetPage();
            viewModel.refreshList();
        });

        adapter.setOnItemActionListener((view, position) -> {
            Order order = viewModel.getOrderList().get(position);
            // Every destination gets the same bundle: the order id, the shop id and a fixed
            // create-from value of 2.
            Bundle extra = new BundleBuilder()
                    .putLong("ORDER_ID", order.getId())
                    .putLong("SHOP_ID", order.getShopId())
                    .putInt("ORDER_CREATE_FROM", 2)
                    .getBundle();

            switch (view.getId()) {
                case R.id.left_btn:
                    if (order.getState() == 1) {
                        // This only records the selection; showCancelDialog and
                        // onCancelOrderResult later read it back.
                        viewModel.setSelectedOrder(order);
                    } else if (order.getState() == 2) {
                        //退款
                        navigateToWithArgs(R.id.order_refund_fragment, extra);
                    }
                    break;
                case R.id.right_btn:
                    // The target screen depends on the order's second state description text; a
                    // text that matches none of these does nothing.
                    if ("再次预订".equals(order.getOrderStateDesc2())) {
                        Navigation.findNavController(view).navigate(R.id.shop_detail_fragment, extra);
                    } else if ("退款进度".equals(order.getOrderStateDesc2())) {
                        Navigation.findNavController(view).navigate(R.id.order_refund_progress_fragment, extra);
                    } else if ("去支付".equals(order.getOrderStateDesc2())) {
                        Navigation.findNavController(view).navigate(R.id.shop_book_pay_fragment, extra);
                    } else if ("去使用".equals(order.getOrderStateDesc2())) {
                        Navigation.findNavController(view).navigate(R.id.order_detail_fragment, extra);
                    }
                    break;
                case R.id.card:
                    Navigation.findNavController(view).navigate(R.id.order_detail_fragment, extra);
                    break;
                case R.id.name:
                case com.torberia.ar.R.id.icon:
                    Navigation.findNavController(view).navigate(R.id.shop_detail_fragment, extra);
                    break;
            }
        });

        // OrderAdapter renders Order items, and its click handlers report back to the action
        // listener above.
        adapter.register(Order.class, new OrderAdapter());

        //订单列表
        viewModel.getListLive().observe(this, resourceData -> onOrderListResult(resourceData));
        // These observers use the fragment itself as owner, so they follow the fragment's
        // lifecycle rather than its view's.
        viewModel.getBadgeLive().observe(this, this::updateUnPayNum);
        viewModel.getTabLive().observe(this, this::onCancelReasonsResult);
        viewModel.getCancelResultLive().observe(this, this::onCancelOrderResult);

        // Scoped to the parent fragment, so every sibling tab gets the same instance and shares
        // its flags and count.
        viewModel3 = new ViewModelProvider(requireParentFragment()).get(OrderListViewModel2.class);
        //初始让当前Tab加载数据
        viewModel3.setLoaded(viewModel.getFilterScope(), true);
        // Reloads only when the event carries this tab's scope and its flag is set. For scope 2,
        // an event of 2 with the flag true clears the flag and loads the first page, while an
        // event of 1 is ignored. A repeated 2 does nothing until the flag is set again.
        viewModel3.getRefreshTabLive().observe(this, index -> {
            if (viewModel.getFilterScope() != index || !viewModel3.isLoaded(viewModel.getFilterScope())) {
                return;
            }
            viewModel3.markUnloaded(viewModel.getFilterScope());
            viewModel.getPageModel().resetPage();
            viewModel.refreshList();
        });

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Ticks are observed with the view's lifecycle owner, so they stop when the view is
        // destroyed.
        viewModel.getTickLive().observe(getViewLifecycleOwner(), aBoolean -> updateVisibleCountDown(aBoolean));
        // Load-more stays off while the items do not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does not reset paging, so it requests the page after the last
                // successful one.
                viewModel.refreshList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.getPageModel().resetPage();
                viewModel.refreshList();
            }
        });
        // The adapter comes from setupViewModel, which must already have run.
        binding.recyclerView.setAdapter(adapter);
        // Adds a bottom gap of the keyLine_2 dimension under each row.
        binding.recyclerView.addItemDecoration(new ItemOffsetDecoration(getResources().getDimensionPixelSize(R.dimen.keyLine_2)));
        //订单类型为0或1时开启倒数计时
        if (viewModel.getFilterType() == 0 || viewModel.getFilterType() == 1) {
            // Only filter types 0 and 1 start the ticker that feeds updateVisibleCountDown.
            viewModel.startTicker();
        }

    }

    @Override
    protected void trackPageStart() {

    }

    @Override
    protected void trackPageEnd() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Bottom-only spacing, applied to every row including the last.
     */
    static class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        int offset;

        public ItemOffsetDecoration(int offset) {
            this.offset = offset;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.set(0, 0, 0, offset);
        }
    }
}

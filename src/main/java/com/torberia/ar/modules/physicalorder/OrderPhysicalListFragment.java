/*
 * Shows one tab's pages of physical orders in a refreshable multi-type list and turns taps on its
 * rows into navigation, cart requests or receipt confirmation. setupViewModel reads the tab and
 * status arguments, registers the row adapters and observers, and gets the OrderFlagViewModel
 * shared with the parent pager fragment. initToolbar wires pull-to-refresh and load-more to
 * requestPage. Each page result stops both refresh animations, passes the unpaid count to the
 * parent's badge, and either resubmits or just notifies the list depending on the page model. Tab
 * switches reported through the shared progress value reload this tab only while its flag is set.
 */
package com.torberia.ar.modules.physicalorder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.OrderPhysicalWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.BundleBuilder;
import com.torberia.ar.modules.physicalorder.vo.OrderBaseVO;
import com.torberia.ar.modules.physicalorder.vo.OrderHandleVO;
import com.torberia.ar.modules.physicalorder.vo.OrderHeaderVO;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;
import com.torberia.ar.vo.EmptyVO;

import recycler.MultiTypeAdapter;
import app.base.BaseFragment;
import app.binder.OrderHandleAdapter;
import app.binder.OrderHeaderAdapter;
import app.binder.OrderSpecAdapter;
import app.databinding.RefreshListBinding4;

public class OrderPhysicalListFragment extends BaseFragment<RefreshListBinding4, OrderListViewModel> {
    MultiTypeAdapter adapter;
    OrderFlagViewModel pagerViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_physical;
    }

    @Override
    protected void trackPageStart() {
    }

    @Override
    protected void trackPageEnd() {
    }

    /**
     * TAB_ID gives the tab position and ORDER_TYPE the status filter; the pager passes the same
     * number for both.
     */
    public static OrderPhysicalListFragment newInstance(int tabId, int orderStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("TAB_ID", tabId);
        bundle.putInt("ORDER_TYPE", orderStatus);
        OrderPhysicalListFragment fragment = new OrderPhysicalListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A successful receipt confirmation becomes a placeholder VO carrying only the returned id and
     * state 4, which is the one state handleOrderStateChange acts on.
     */
    private void handleOrderIdResult(ResourceData<Long> ret) {
        if (ret.getStatus() == Status.SUCCESS) {
            OrderBaseVO vo = new OrderBaseVO();
            vo.setVoId(ret.getData());
            vo.setState(4);
            handleOrderStateChange(vo);
        } else {
            handleResourceStatus(ret);
        }
    }

    private void openOrderDetail(OrderBaseVO vo) {
        Bundle args = new BundleBuilder()
                .putLong("ORDER_ID", vo.getVoId())
                .putInt("ORDER_CREATE_FROM", 2)
                .getBundle();
        navigateToWithArgs(R.id.order_physical_detail_fragment, args);
    }

    private void openLogistics(OrderBaseVO vo) {
        Bundle bundle = new BundleBuilder()
                .putLong("ORDER_ID", vo.getVoId())
                .putInt("ORDER_CREATE_FROM", 2)
                .getBundle();
        // Logistics opens only for orders in state 3; in any other state the left button does
        // nothing.
        if (vo.getState() == 3) {
            navigateToWithArgs(R.id.order_logistics_fragment, bundle);
        }
    }

    private void showCartResult(ResourceData<Integer> ret) {
        int msgId;
        if (ret.getStatus() == Status.SUCCESS) {
            msgId = R.string.label_add_to_shopping_cart_success;
        } else {
            msgId = R.string.label_add_to_shopping_cart_fail;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_MyTheme_MaterialAlertDialog);
        builder.setTitle(R.string.remind)
                .setMessage(msgId)
                .setNegativeButton(R.string.label_cancel, null)
                .setPositiveButton(R.string.label_select_shopping_cart, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        navigateTo(R.id.shopping_cart_fragment);
                    }
                }).create().show();
    }

    private void handleOrderPage(ResourceData<OrderPhysicalWrap> ret) {
        // Both finish calls run before the status check, so the header and footer animations stop
        // on success and on failure alike.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (ret.getStatus() == Status.SUCCESS) {
            pagerViewModel.getStatusLive().setValue(ret.getData().getUnPayNum());
            viewModel.handleOrderList(ret.getData());
            // isRefresh decides whether the adapter receives the item list again or is only told
            // that handleOrderList changed it.
            if (viewModel.getPageModel().isRefresh()) {
                adapter.submitList(viewModel.getOrderItems());
            } else {
                adapter.notifyDataSetChanged();
            }
            // The page counter advances only after a successful load, so a failed load-more asks
            // for the same page again.
            viewModel.getPageModel().increase();
        } else {
            // when tab select fragment first, show error page
            handleResourceWithErrorFlag(adapter, ret, viewModel.getPageModel().firstOpenPage());
        }
    }

    private void handleRightButton(OrderBaseVO vo) {
        Bundle bundle = new BundleBuilder()
                .putLong("ORDER_ID", vo.getVoId())
                .putInt("ORDER_CREATE_FROM", 2)
                .getBundle();
        // The right button depends on the order state: -2, -1, 4, 5, 13, 14, 15 and 30 call
        // requestCount, whose result shows the cart dialog; 1 goes to payment; 3 asks to confirm
        // receipt; 2, 6 to 12 and 20 open the detail page; any other state does nothing.
        switch (vo.getState()) {
            case -2:
            case -1:
                viewModel.requestCount(vo.getVoId());
                break;
            case 1:
                // 去付款
                OrderHandleVO handleVO = (OrderHandleVO) vo;
                bundle.putDouble("ORDER_AMOUNT", handleVO.getRealPrice());
                bundle.putLong("ORDER_CREATE_TIME", handleVO.getCreateTime());
                bundle.putInt("ORDER_CREATE_FROM", 4);
                navigateToWithArgs(R.id.order_physical_pay_fragment, bundle);
                break;
            case 3:
                // 确认收货
                new MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_MyTheme_MaterialAlertDialog)
                        .setTitle(getString(R.string.remind))
                        .setMessage(getString(R.string.label_receive))
                        .setPositiveButton(R.string.label_receive_ok_btn, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Confirming only sends the request; the row changes later, when
                                // getOrderNoData delivers to handleOrderIdResult.
                                viewModel.requestOrderNo(vo.getVoId());
                            }
                        })
                        .setNegativeButton(getString(R.string.label_cancel), null)
                        .create().show();
                break;
            case 4:
            case 5:
            case 13:
            case 14:
            case 15:
            case 30:
                viewModel.requestCount(vo.getVoId());
                break;
            case 2:
            case 12:
            case 20:
                openOrderDetail(vo);
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                openOrderDetail(vo);
                break;
        }
    }

    /**
     * Only state 4 is acted on. On tab 0 the row is updated in place; on any other tab it is
     * removed from the list. Either way selectAll is then called on the shared model.
     */
    private void handleOrderStateChange(OrderBaseVO vo) {
        if (vo.getState() != 4) {
            return;
        }
        if (viewModel.getTabPosition() == 0) {
            viewModel.updateOrderState(vo);
            adapter.notifyDataSetChanged();
        } else {
            viewModel.removeOrderItems(vo);
            adapter.notifyDataSetChanged();
        }
        pagerViewModel.selectAll();
    }

    private void onRefreshRequested(View v) {
        viewModel.getPageModel().resetPage();
        viewModel.requestPage();
    }

    private void reloadList() {
        // This tab's flag is cleared before the first page is requested again.
        pagerViewModel.clearFlag(viewModel.getTabPosition());
        viewModel.getPageModel().resetPage();
        viewModel.requestPage();
    }

    /**
     * Every list fragment observes the same progress value, so each ignores positions other than
     * its own and reloads only while isFlagSet reports its flag.
     */
    private void onTabSelected(int position) {
        if (viewModel.getTabPosition() != position) {
            return;
        }
        // tab related fragment's flag has set
        if (!pagerViewModel.isFlagSet(viewModel.getTabPosition())) {
            return;
        }
        reloadList();
    }

    public void onItemAction(View view, OrderBaseVO vo) {
        // The left button opens logistics, the right button runs the state action, and a tap on
        // the row opens the detail page; other view ids are ignored.
        switch (view.getId()) {
            case R.id.left_btn:
                openLogistics(vo);
                break;
            case R.id.right_btn:
                handleRightButton(vo);
                break;
            case R.id.item:
                openOrderDetail(vo);
                break;
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();

        Bundle args = getArguments();
        // getArguments must be non-null here, which holds when the fragment is built through
        // newInstance.
        viewModel.setTabPosition(args.getInt("TAB_ID"));
        viewModel.setOrderStatus(args.getInt("ORDER_TYPE"));

        adapter = new MultiTypeAdapter();
        adapter.setEmptyItem(EmptyVO.ofOrder());
        adapter.setRetryListener(this::onRefreshRequested);
        adapter.register(OrderHeaderVO.class, new OrderHeaderAdapter(this::onItemAction));
        adapter.register(OrderSpecVO.class, new OrderSpecAdapter(this::onItemAction));
        adapter.register(OrderHandleVO.class, new OrderHandleAdapter(this::onItemAction));
        // The list shows its loading state until the first page result arrives.
        adapter.showLoading();

        viewModel.getOrderListData().observe(this, this::handleOrderPage);
        viewModel.getOrderNoData().observe(this, this::handleOrderIdResult);
        viewModel.getCountData().observe(this, this::showCartResult);
        // get shared order flag view model from parent fragment
        pagerViewModel = new ViewModelProvider(requireParentFragment()).get(OrderFlagViewModel.class);
        // The flag starts set, so the first time this tab is selected onTabSelected reloads it.
        pagerViewModel.setFlag(viewModel.getTabPosition(), true);
        pagerViewModel.getProgressLive().observe(this, position -> onTabSelected((int) position));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Load-more stays off while the content does not fill the screen, so a short list reloads
        // only by pull-to-refresh.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.requestPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.getPageModel().resetPage();
                viewModel.requestPage();
            }
        });

        binding.recyclerView.setAdapter(adapter);
        int status = viewModel.getOrderStatus();
        // The tick is started only for status 0 or 1, the first two tabs.
        if (status == 0 || status == 1) {
            viewModel.startTick();
        }
    }
}

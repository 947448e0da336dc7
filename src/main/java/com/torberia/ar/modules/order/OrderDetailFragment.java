/*
 * Order detail screen that builds a multi-type list from one loaded order and drives the pay,
 * cancel, call and customer-service buttons. setupViewModel reads the order id, wires observers,
 * starts the detail request and registers one item adapter per section type. initToolbar attaches
 * that adapter and observes the detail result. The state section is always the first item and is
 * later updated in place by countdown and cancel results. Cancelling runs from a reasons request,
 * through a choice dialog and a saved-state result, to a pay-info request whose success marks the
 * order cancelled.
 */
package com.torberia.ar.modules.order;

import android.os.Bundle;
import android.view.View;

import app.base.BaseFragment;
import app.base.Logger;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderDetailWrap;
import com.torberia.ar.modules.base.model.OrderService;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.BundleBuilder;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.order.vo.OrderDetailVO;
import com.torberia.ar.modules.order.vo.OrderInfoVO;
import com.torberia.ar.modules.order.vo.OrderRuleVO;
import com.torberia.ar.modules.order.vo.OrderShopVO;
import com.torberia.ar.modules.order.vo.OrderStateVO;
import com.torberia.ar.vo.LineVO;

import java.util.ArrayList;
import java.util.List;

import app.order.viewmodel.OrderPayViewModel;

import app.refund.OrderDetailAdapter;
import app.refund.OrderInfoAdapter;
import app.refund.OrderRuleAdapter;
import app.refund.OrderShopAdapter;
import app.refund.OrderStateAdapter;

import recycler.MultiTypeAdapter;

import app.databinding.RecyclerPageBinding2;

public class OrderDetailFragment extends BaseFragment<RecyclerPageBinding2, OrderPayViewModel>
        implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    /**
     * Created in setupViewModel before the view exists, then attached to the list in initToolbar.
     */
    MultiTypeAdapter adapter;

    private void onOrderRefresh(Boolean b) {
        // Only a true flag is forwarded to the previous screen; false is ignored.
        if (b) {
            setPreviousResult("ORDER_REFRESH", true);
        }
    }

    private void onChooseData(String data) {
        Logger.debug("choose--->" + data);
        // The chosen reason is sent only while the order is still in state 1, the only state in
        // which showCancelDialog opens the dialog.
        if (viewModel.getOrder().getState() == 1) {
            viewModel.requestPayInfo(data);
        }
        // The stored choice is removed once handled, so each choice is consumed a single time.
        removeSavedState("CHOOSE_DATA");
    }

    private void submitServices(List<OrderService> orders) {
        adapter.submitList(orders);
    }

    private void handleOrderState(Integer data) {
        // A value of 1 refreshes the countdown on the state item. Any other value rebuilds its
        // icon, state and text from the current order. Both paths change the stored VO in place
        // and notify position 0, which is right only because handleOrderDetail adds the state item
        // first.
        if (data == 1) {
            OrderStateVO orderStateVO = viewModel.getOrderState();
            orderStateVO.setIcon(R.drawable.ic_order_time);
            orderStateVO.setOrderState(1);
            orderStateVO.setIntervalTime(viewModel.getRemainingMillis());
            adapter.notifyItemChanged(0);
        } else {
            OrderStateVO orderStateVO = viewModel.getOrderState();
            orderStateVO.setOrderState(viewModel.getOrder().getState());
            orderStateVO.setIcon(viewModel.getOrder().getOrderStateIcon());
            orderStateVO.setText(viewModel.getOrder().getOrderStateDesc3());
            adapter.notifyItemChanged(0);
        }
    }

    private void showCancelDialog(ArrayList<String> data) {
        Order order = viewModel.getOrder();
        // The observer for the dialog's choice is registered before the dialog opens, so the
        // picked reason comes back through onChooseData.
        this.<String>getSavedLiveData("CHOOSE_DATA").observe(getViewLifecycleOwner(), this::onChooseData);
        Bundle args = new Bundle();
        args.putStringArrayList("DATA", data);
        // For any state other than 1 the reasons are dropped and no dialog opens.
        if (order.getState() == 1) {
            args.putString("TITLE", "取消订单");
            args.putString("NEGATIVE_BUTTON", "暂不取消");
            args.putString("POSITIVE_BUTTON", "确定取消");
            navigateToWithArgs(R.id.dialog_info_choose_fragment, args);
        }
    }

    /**
     * A null order or an empty service list shows an empty list. The service list's first item
     * supplies the coupon deadline and the refund-rule start time.
     */
    private void handleOrderDetail(ResourceData<OrderDetailWrap> data) {
        if (data.getStatus() == Status.SUCCESS) {
            OrderDetailWrap wrap = data.getData();
            if (wrap.getOrder() == null || ListUtils.isEmpty(wrap.getService())) {
                adapter.submitList(null);
                return;
            }
            // The view model is filled before the list is built, because the countdown, state
            // updates and click handlers read the order back from it.
            viewModel.setServices(wrap.getService());
            viewModel.setOrder(wrap.getOrder());
            viewModel.setCouponDeadline(wrap.getService().get(0));
            submitServices(wrap.getService());
            Order order = wrap.getOrder();
            List<Object> list = new ArrayList<>();

            OrderStateVO orderStateVO = new OrderStateVO();
            orderStateVO.setIcon(order.getOrderStateIcon());
            orderStateVO.setText(order.getOrderStateDesc3());
            orderStateVO.setOrderState(order.getState());
            viewModel.setOrderState(orderStateVO);
            list.add(orderStateVO);
            // 16 dp spacer between the state section and the shop section.
            list.add(new LineVO(DensityUtils.dpToPx(16.0F)));

            OrderShopVO orderShopVO = new OrderShopVO();
            orderShopVO.setText(order.getShopName());
            orderShopVO.setPhone(order.getPhone());
            list.add(orderShopVO);

            OrderDetailVO orderDetailVO = new OrderDetailVO();
            orderDetailVO.setServices(wrap.getService());
            orderDetailVO.setOrder(order);
            list.add(orderDetailVO);

            // Order number and creation time appear only when refresh is disabled, the order is
            // paid and its num is exactly 1.
            if (!viewModel.isRefreshEnabled() && order.getPaySuccess() && order.getNum() == 1) {
                OrderInfoVO orderInfoVO = new OrderInfoVO();
                orderInfoVO.setOrderNo(order.getOrderNo());
                orderInfoVO.setOrderTime(order.getCreateTime());
                list.add(orderInfoVO);
            }

            // The refund-rule section is added only for states 2, 4, -2 and -4, and only when
            // refresh is disabled.
            if (!viewModel.isRefreshEnabled() &&
                    (order.getState() == 2
                            || order.getState() == 4
                            || order.getState() == -2
                            || order.getState() == -4
                    )) {
                // refundTime is multiplied by 60 × 1000, so it counts minutes. With a
                // first-service begin time of 1,000,000,000 ms and refundTime 30, the deadline is
                // 1,000,000,000 − 1,800,000 = 998,200,000 ms.
                long refundTimestamp = wrap.getService().get(0).getBeginTime() - 60 * 1000 * order.getRefundTime();

                OrderRuleVO orderRuleVO = new OrderRuleVO();
                orderRuleVO.setRefundTime(refundTimestamp);
                list.add(orderRuleVO);
            }

            // The bottom spacer is 95 dp for state 1 and 16 dp for every other state.
            if (order.getState() == 1) {
                list.add(new LineVO(DensityUtils.dpToPx(95.0F)));
            } else {
                list.add(new LineVO(DensityUtils.dpToPx(16.0F)));
            }

            adapter.submitList(list);

            // Started after the state VO is stored in the view model and the list is submitted,
            // since countdown updates change that VO at position 0.
            viewModel.startCountdown();
        } else {
            // Non-success results go to the shared handler together with the adapter; the
            // adapter's retry listener calls onRetryClick to request the detail again.
            handleResource(adapter, data);
        }
    }

    private void handleCancelResult(ResourceData<Long> data) {
        if (data.getStatus() == Status.SUCCESS) {
            // 已取消
            Order order = viewModel.getOrder();
            // A successful cancel sets state -1 locally instead of reloading. The countdown is
            // stopped before redrawing, and handleOrderState(-1) takes the non-countdown branch,
            // rebuilding the state item from the changed order.
            order.setState(-1);
            viewModel.setOrder(order);
            viewModel.stopCountdown();
            handleOrderState(-1);
            setPreviousResult("ORDER_REFRESH", true);
        } else {
            handleResourceStatus(data);
        }
    }

    private void handleCancelReasons(ResourceData<ArrayList<String>> data) {
        if (data.getStatus() == Status.SUCCESS) {
            showCancelDialog(data.getData());
        } else {
            handleResourceStatus(data);
        }
    }

    private void onRetryClick(View view) {
        viewModel.requestOrderDetail();
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // The arguments bundle must be present; a missing ORDER_ID reads as 0.
        long orderId = getArguments().getLong("ORDER_ID");
        getArguments().getInt("ORDER_CREATE_FROM", 1);
        boolean paySuccess = getArguments().getBoolean("ORDER_PAY_SUCCESS", false);
        // These observers use the fragment as owner, while the detail observer in initToolbar uses
        // the view lifecycle owner.
        viewModel.getDismissFlag().observe(this, this::onOrderRefresh);
        viewModel.getOrderStateLive().observe(this, this::handleOrderState);
        viewModel.getOrderStatesLive().observe(this, this::handleCancelReasons);
        viewModel.getPayInfoLive().observe(this, this::handleCancelResult);
        viewModel.init(orderId, paySuccess);
        viewModel.requestOrderDetail();
        adapter = new MultiTypeAdapter();
        adapter.setOnRetryClickListener(this::onRetryClick);
        adapter.register(OrderStateVO.class, new OrderStateAdapter());
        adapter.register(OrderShopVO.class, new OrderShopAdapter());
        adapter.register(OrderDetailVO.class, new OrderDetailAdapter());
        adapter.register(OrderInfoVO.class, new OrderInfoAdapter());
        adapter.register(OrderRuleVO.class, new OrderRuleAdapter());
        // Shows the loading state until the first detail result replaces the list.
        adapter.showLoading();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Observed with the view lifecycle owner, so updates reach the binding only while the view
        // exists.
        viewModel.getOrderDetailLive().observe(getViewLifecycleOwner(), this::handleOrderDetail);
        binding.setPageItem(viewModel);
        binding.recyclerView.setAdapter(adapter);
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Order order = viewModel.getOrder();
        if (order == null) { // 订单信息未加载完成
            return;
        }
        // Built before the switch for every tap, though only the pay button passes it on.
        Bundle bundle = new BundleBuilder()
                .putLong("ORDER_ID", order.getId())
                .putDouble("ORDER_AMOUNT", order.getPrice())
                .putInt("ORDER_CREATE_FROM", 2)
                .putLong("ORDER_CREATE_TIME", order.getCreateTime())
                .getBundle();
        switch (v.getId()) {
            case R.id.right_btn:
                navigateToWithArgs(R.id.shop_book_pay_fragment, bundle);
                break;
            case R.id.left_btn:
                // Cancelling starts by fetching reasons; the dialog opens later in
                // handleCancelReasons.
                viewModel.requestOrderStates();
                break;
            case R.id.call:
                AppSettingsUtils.callPhone(requireActivity(),order.getPhone());
                break;
            case R.id.customer_service:
                navigateTo(R.id.customer_service_fragment);
                break;
        }
    }
}

/*
 * Refund request screen bound directly to an order-detail view model. It reads the order id and
 * requests the order detail. On success the order and services are stored in the view model for
 * the layout; on failure the status view shows the code, and its refresh click requests the detail
 * again. Tapping refund sends the request. A successful reply tells the previous screen to refresh
 * its orders and closes this one.
 */
package com.torberia.ar.modules.order;

import android.view.View;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.OrderDetailWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;

import app.order.viewmodel.OrderDetailViewModel;

import databinding.OrderDetailBinding;

public class OrderRefundFragment extends BaseFragment<OrderDetailBinding, OrderDetailViewModel>
        implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_refund;
    }

    private void handleRefundDetail(ResourceData<OrderDetailWrap> data) {
        // The active flag follows every result: true on success and false for any other status.
        viewModel.setActiveState(data.getStatus() == Status.SUCCESS);
        if (data.getStatus() == Status.SUCCESS) {
            OrderDetailWrap wrap = data.getData();
            // A success with no order or a null service list leaves the order and services
            // unchanged, while the active flag above is already true.
            if (wrap.getOrder() == null || wrap.getService() == null) {
                return;
            }
            viewModel.setOrder(wrap.getOrder());
            viewModel.setServices(wrap.getService());
        } else {
            binding.statusView.showState(data.getCode());
        }
    }

    private void handleRefundResult(ResourceData<String> data) {
        if (data.getStatus() == Status.SUCCESS) {
            setPreviousResult("ORDER_REFRESH", true);
            navigateBack();
        } else {
            handleResourceStatus(data);
        }
    }

    /**
     * Wired to the status view's refresh click; it requests the order detail again.
     */
    private void onToolbarBack(View view) {
        viewModel.requestOrderDetail();
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        long orderId = getArguments().getLong("ORDER_ID");
        viewModel.setOrderId(orderId);
        viewModel.getOrderDetailLive().observe(this, this::handleRefundDetail);
        viewModel.getPayInfoLive().observe(this, this::handleRefundResult);
        viewModel.requestOrderDetail();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setViewModel(viewModel);
        binding.setClickListener(this);
        binding.statusView.setOnRefreshClickListener(this::onToolbarBack);
    }

    @Override
    public void onClick(View v) {
        // Only the refund button is handled; other clicks from the binding do nothing.
        if (v.getId() == R.id.refund) {
            viewModel.requestPayInfo();
        }
    }
}

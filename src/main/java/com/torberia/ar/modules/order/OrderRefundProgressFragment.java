/*
 * Refund progress screen that shows a two-item list, a header and a progress entry, for one order.
 * setupViewModel sets the order id, observes the detail and pay-info streams, starts the detail
 * request and registers an item adapter for each of the two item types. initToolbar attaches that
 * adapter to the list. When the detail arrives, the order and services are stored in the view
 * model first, and the account label, price text and pay app name are then read from it to fill
 * both items. A successful pay-info result tells the previous screen to refresh and closes this
 * one.
 */
package com.torberia.ar.modules.order;

import android.view.View;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderDetailWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.order.vo.RefundHeadVO;
import com.torberia.ar.modules.order.vo.RefundProgressVO;

import java.util.ArrayList;
import java.util.List;

import app.order.viewmodel.OrderDetailViewModel;

import app.refund.RefundHeadAdapter;
import app.refund.RefundProgressAdapter;

import recycler.MultiTypeAdapter;

import app.databinding.RecyclerToolbarBinding;

public class OrderRefundProgressFragment extends BaseFragment<RecyclerToolbarBinding, OrderDetailViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_refund_progress;
    }

    private MultiTypeAdapter adapter;

    private void handleProgressDetail(ResourceData<OrderDetailWrap> data) {
        if (data.getStatus() == Status.SUCCESS) {
            OrderDetailWrap wrap = data.getData();
            // A missing order or a null service list clears the list and skips the view model
            // update.
            if (wrap.getOrder() == null || wrap.getService() == null) {
                adapter.submitList(null);
                return;
            }
            // Stored before the getters below run, since they read from the view model rather than
            // from the wrap.
            viewModel.setOrder(wrap.getOrder());
            viewModel.setServices(wrap.getService());
            Order order = wrap.getOrder();
            List<Object> list = new ArrayList<>();

            RefundHeadVO refundHeadVO = new RefundHeadVO();
            refundHeadVO.setPayTypeName(viewModel.getAccountLabel());
            refundHeadVO.setPrice(viewModel.getPriceText());
            // The header and the progress entry both carry the order's refund timestamp.
            refundHeadVO.setRefundTimestamp(order.getRefundTimestamp());
            list.add(refundHeadVO);

            RefundProgressVO refundProgressVO = new RefundProgressVO();
            refundProgressVO.setType(viewModel.getPayAppName());
            refundProgressVO.setPayTypeName(viewModel.getAccountLabel());
            refundProgressVO.setRefundTimestamp(order.getRefundTimestamp());
            list.add(refundProgressVO);

            adapter.submitList(list);
        } else {
            // Non-success results go to the shared handler together with the adapter; the
            // adapter's retry calls onRetryClick, which requests the detail again.
            handleResource(adapter, data);
        }
    }

    /**
     * Success tells the previous screen to refresh its orders before this screen is popped.
     */
    private void handleRefundResult(ResourceData<String> data) {
        if (data.getStatus() == Status.SUCCESS) {
            setPreviousResult("ORDER_REFRESH", true);
            navigateBack();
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
        long orderId = getArguments().getLong("ORDER_ID");
        // Must come before requestOrderDetail, which loads the order for this id.
        viewModel.setOrderId(orderId);
        viewModel.getOrderDetailLive().observe(this, this::handleProgressDetail);
        viewModel.getPayInfoLive().observe(this, this::handleRefundResult);
        viewModel.requestOrderDetail();
        adapter = new MultiTypeAdapter();
        adapter.setOnRetryClickListener(this::onRetryClick);
        adapter.register(RefundHeadVO.class, new RefundHeadAdapter());
        adapter.register(RefundProgressVO.class, new RefundProgressAdapter());
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.recyclerView.setAdapter(adapter);
    }

}

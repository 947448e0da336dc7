/*
 * Screen for entering the return-delivery company and tracking number of a refund. While the view
 * exists the window pans for the soft keyboard, and onDestroyView resets that. A multi-type list
 * shows spec rows, title-content rows and one delivery row, fed by the order result. Tapping the
 * delivery row opens a choose dialog listing the strings from the images result; the choice comes
 * back through the saved-state key CHOOSE_DATA and is written into the view model's delivery
 * object. The submit button requires both fields, and a successful submit result flags the detail
 * and pager entries for refresh before navigating back.
 */
package com.torberia.ar.modules.physicalorder;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import adapter.ItemClickListener;
import app.base.BaseFragment;
import app.base.Logger;
import app.binder.DeliveryAdapter;
import app.binder.OrderSpecAdapter2;
import app.binder.OrderTitleContentAdapter;
import app.databinding.CoordinatorListBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.OrderPhysicalDetail;
import com.torberia.ar.modules.base.model.OrderSpecWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.BundleBuilder;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.torberia.ar.modules.physicalorder.vo.DeliveryVO;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;
import com.torberia.ar.modules.physicalorder.vo.OrderTitleContentVO;

import java.util.ArrayList;
import java.util.List;

import recycler.MultiTypeAdapter;

public class OrderPhysicalRefundDeliveryFragment extends BaseFragment<CoordinatorListBinding, OrderPhysicalRefundDeliveryViewModel>
        implements ItemClickListener<DeliveryVO>, View.OnClickListener {


    /**
     * Holds spec, title-content and delivery rows; the delivery row's object is mutated in place,
     * so this adapter must be told to redraw.
     */
    private MultiTypeAdapter deliveryAdapter;

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // Pan instead of resize so the keyboard does not shrink the list while the tracking number
        // is typed.
        requireActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        deliveryAdapter = new MultiTypeAdapter();
        // Retry puts the order id from the arguments back into the view model through setOrderId.
        deliveryAdapter.setOnRetryListener(this::onOrderIdClick);
        deliveryAdapter.register(OrderSpecVO.class, new OrderSpecAdapter2(2));
        deliveryAdapter.register(OrderTitleContentVO.class, new OrderTitleContentAdapter(2));
        deliveryAdapter.register(DeliveryVO.class, new DeliveryAdapter(this));
        Bundle bundle = getArguments();
        // Arguments must be present; a null bundle throws a NullPointerException here.
        viewModel.setOrderId(bundle.getLong("ORDER_ID"));
        viewModel.getOrderResult().observe(this, this::handleOrderSpec);
        viewModel.getImagesResult().observe(this, this::handleCompanyList);
        viewModel.getSubmitResult().observe(this, this::handleRefundResult);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setViewModel(viewModel);
        binding.recyclerView.setAdapter(deliveryAdapter);
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.right_btn) {
            DeliveryVO delivery = viewModel.getDelivery();
            // Both the company and the tracking number must be non-empty. Otherwise a toast is
            // shown and no request is made.
            if (StringUtils.isEmpty(delivery.getCompany()) || StringUtils.isEmpty(delivery.getContent())) {
                ToastUtils.showToast(requireContext(), "请填写快递公司和单号");
                return;
            }
            viewModel.loadDetail();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_physical_refund_delivery;
    }

    @Override
    public void onItemClick(View view, DeliveryVO item) {
        // Clicks are ignored until the order has loaded, because its id is needed for the dialog
        // arguments.
        OrderPhysicalDetail order = viewModel.getOrder();
        if (order == null) {
            return;
        }
        Bundle bundle = new BundleBuilder().putLong("ORDER_ID", order.getId())
                .putInt("ORDER_CREATE_FROM", 2).getBundle();
        // The observer is attached before navigating and tied to the view lifecycle, so the choice
        // is delivered when this screen returns.
        this.<String>getSavedLiveData("CHOOSE_DATA")
                .observe(getViewLifecycleOwner(), this::onCompanyChosen);
        // DATA is the list stored by handleCompanyList, copied into an ArrayList as the bundle
        // requires; it is empty or absent until that result arrives.
        bundle.putStringArrayList("DATA", new ArrayList<>(viewModel.getPictures()));
        bundle.putString("TITLE", "选择快递公司");
        bundle.putString("POSITIVE_BUTTON", "确定");
        navigateToWithArgs(R.id.dialog_info_choose_fragment, bundle);
    }

    private void onCompanyChosen(String company) {
        Logger.debug("choose--->" + company);
        viewModel.getDelivery().setCompany(company);
        // The delivery object is changed in place, so the whole list is redrawn; the key is then
        // removed so the same choice is not delivered again.
        deliveryAdapter.notifyDataSetChanged();
        removeSavedState("CHOOSE_DATA");
    }

    private void handleCompanyList(ResourceData<List<String>> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            viewModel.setPictures(resource.getData());
        } else {
            handleResourceStatus(resource);
        }
    }

    private void onOrderIdClick(View view) {
        Bundle bundle = getArguments();
        viewModel.setOrderId(bundle.getLong("ORDER_ID"));

    }

    /**
     * The submitted id is not used. Both the detail entry and the pager entry must be on the back
     * stack, or getBackStackEntry throws.
     */
    private void handleRefundSubmitted(Integer id) {
        getNavController().getBackStackEntry(R.id.order_physical_detail_fragment)
                .getSavedStateHandle()
                .set("REFRESH", true);
        getNavController().getBackStackEntry(R.id.order_physical_view_pager_fragment)
                .getSavedStateHandle()
                .set("REFRESH", true);
        navigateBack();
    }

    /**
     * On success the view model builds the rows from the wrapper and the adapter gets the rebuilt
     * list; other states go to the base handler along with the adapter.
     */
    private void handleOrderSpec(ResourceData<OrderSpecWrap> resourceData) {
        if (resourceData.getStatus() == Status.SUCCESS) {
            OrderSpecWrap data = resourceData.getData();
            viewModel.buildOrderItems(data);
            deliveryAdapter.submitList(viewModel.getOrderItems());
        } else {
            handleResource(deliveryAdapter, resourceData);
        }
    }

    private void handleRefundResult(ResourceData<Integer> resourceData) {
        if (resourceData.getStatus() == Status.SUCCESS) {
            handleRefundSubmitted(resourceData.getData());
        } else {
            handleResourceStatus(resourceData);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset after the base teardown so other screens in this activity get the adjust-nothing
        // mode instead of pan.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

}

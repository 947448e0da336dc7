/*
 * Shows a physical order's detail for the ORDER_ID in the arguments and turns its numeric state
 * into actions for the left and right buttons: paying, cancelling, requesting a refund, confirming
 * receipt, or opening logistics and refund screens. setupViewModel registers the adapter and six
 * view-model observers, then loads the spec; onSpecLoaded binds it and fills the list. Cancel and
 * refund reasons come back from a chooser dialog under CHOOSE_DATA, and screens opened from here
 * report back under REFRESH. After a state change the fragment sets REFRESH as the result for the
 * previous screen.
 */
package com.torberia.ar.modules.physicalorder;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.base.Logger;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.OrderPhysicalDetail;
import com.torberia.ar.modules.base.model.OrderSpecWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.BundleBuilder;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.physicalorder.vo.OrderAddressVO;
import com.torberia.ar.modules.physicalorder.vo.OrderBaseVO;
import com.torberia.ar.modules.physicalorder.vo.OrderKeyValueVO;
import com.torberia.ar.modules.physicalorder.vo.OrderLogisticsVO;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;
import com.torberia.ar.modules.physicalorder.vo.OrderStateVO;
import com.torberia.ar.modules.physicalorder.vo.OrderTitleContentVO;

import java.util.ArrayList;

import app.binder.OrderKeyValueAdapter;
import app.binder.LogisticsAdapter;
import app.binder.OrderSpecAdapter2;
import app.binder.OrderStateAdapter;
import app.binder.OrderStateAdapter2;
import app.binder.OrderTitleContentAdapter;
import app.binder.OrderAddressAdapter;
import app.binder.OrderAddressPackageAdapter;

import app.databinding.ButtonListBinding;

import recycler.MultiTypeAdapter;

public class OrderPhysicalDetailFragment extends BaseFragment<ButtonListBinding, OrderDetailViewModel>
        implements View.OnClickListener {
    MultiTypeAdapter adapter;
    /**
     * State 1 sends the chosen reason to requestAfterSale; states 2 and 12 send it to
     * requestRefund; any other state sends nothing. The saved result is removed in every case.
     */
    private void onChooseDataSelected(String data) {
        Logger.debug("choose--->"+data);
        int state = viewModel.getOrderDetail().getState();

        switch (state) {
            case 1:
                viewModel.requestAfterSale(data);
                break;
            case 2:
            case 12:
                viewModel.requestRefund(data);
                break;
        }

        removeSavedState("CHOOSE_DATA");
    }

    /**
     * The bundle is used only for states 3 to 5. State 1 hands trigger 1 to the view model, and
     * any other state does nothing.
     */
    private void onLeftButtonClick() {
        OrderPhysicalDetail order = viewModel.getOrderDetail();
        Bundle bundle = new BundleBuilder()
                .putLong("ORDER_ID", order.getId())
                .putInt("ORDER_CREATE_FROM", 2)
                .getBundle();

        switch (order.getState()) {
            case 1://取消订单
                viewModel.setStateTrigger(1);
                break;
            case 3://查看物流
            case 4:
            case 5:
                navigateToWithArgs(R.id.order_logistics_fragment, bundle);
                break;
        }
    }

    /**
     * State 1 redraws only row 0. Any other value rebinds the whole list and sets REFRESH for the
     * previous screen. onCancelled calls this directly with -2 and onRefundSubmitted with 4.
     */
    private void onStateChanged(Integer state) {
        if (state == 1) {
            adapter.notifyItemChanged(0);
        } else {
            adapter.notifyDataSetChanged();
            setPreviousResult("REFRESH", true);
        }
    }

    //取消/退款原因选择
    private void showChooseDialog(ArrayList<String> items) {
        // CHOOSE_DATA is observed before the chooser opens. State 1 gets a title and both buttons;
        // states 2 and 12 get a title and only a positive button. Other states open nothing,
        // although the observer is still registered.
        OrderPhysicalDetail order = viewModel.getOrderDetail();
        this.<String>getSavedLiveData("CHOOSE_DATA")
                .observe(getViewLifecycleOwner(), this::onChooseDataSelected);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("DATA", items);

        switch (order.getState()) {
            case 1:
                bundle.putString("TITLE", "取消订单");
                bundle.putString("NEGATIVE_BUTTON", "暂不取消");
                bundle.putString("POSITIVE_BUTTON", "确定取消");
                navigateToWithArgs(R.id.dialog_info_choose_fragment, bundle);
                break;
            case 2:
            case 12:
                bundle.putString("TITLE", "退款原因");
                bundle.putString("POSITIVE_BUTTON", "确定");
                navigateToWithArgs(R.id.dialog_info_choose_fragment, bundle);
                break;
        }
    }
    //子项加载
    private void onSpecLoaded(ResourceData<OrderSpecWrap> response) {
        // Binds the loaded spec in the view model, which then supplies the rows.
        if (response.getStatus() == Status.SUCCESS) {
            viewModel.bindOrder(response.getData());
            adapter.submitList(viewModel.getOrderItems());
        } else {
            handleResource(adapter, response);
        }
    }

    /**
     * 取消订单
     */
    private void onCancelled(ResourceData<Long> response) {
        // Observes getAfterSaleResult. On success it marks the order cancelled, sets state -2, and
        // rebinds the list through onStateChanged.
        if (response.getStatus() == Status.SUCCESS) {
            viewModel.markCancelled();
            viewModel.applyState(-2);
            onStateChanged(-2);
        } else {
            handleResourceStatus(response);
        }
    }

    private void onRefundSubmitted(ResourceData<Long> response) {
        // Observes getLogisticsResult. On success it sets state 4 and rebinds the list.
        if (response.getStatus() == Status.SUCCESS) {
            viewModel.updateState(4);
            onStateChanged(4);
        } else {
            handleResourceStatus(response);
        }
    }


    /**
     * Observes getLogisticsTraces. A successful list of reason strings opens the chooser.
     */
    private void onReasonsLoaded(ResourceData<ArrayList<String>> response) {
        if (response.getStatus() == Status.SUCCESS) {
            showChooseDialog(response.getData());
        } else {
            handleResourceStatus(response);
        }
    }

    /**
     * Observes getRefundStatusResult. The new state is written first so that rebinding the cached
     * spec wrap builds rows for it; the list is then resubmitted and the previous screen is told
     * to refresh.
     */
    private void onStateLoaded(ResourceData<Integer> response) {
        if (response.getStatus() == Status.SUCCESS) {
            viewModel.getOrderDetail().setState(response.getData());
            viewModel.bindOrder(viewModel.getSpecWrap());
            adapter.submitList(viewModel.getOrderItems());
            setPreviousResult("REFRESH", true);
        }  else {
            handleResourceStatus(response);
        }
    }

    /**
     * Maps the state to one action: 1 opens the pay screen with the real price and creation time;
     * 2 and 12 hand trigger 2 to the view model; 3 asks to confirm receipt; 7 and 8 open the
     * refund delivery screen; 4, 5, 9, 10, 11 and 13 open the refund screen. Other states do
     * nothing. Each navigation carries ORDER_ID and ORDER_CREATE_FROM 2.
     */
    private void onRightButtonClick() {
        OrderPhysicalDetail order = viewModel.getOrderDetail();
        Bundle bundle = new BundleBuilder()
                .putLong("ORDER_ID", order.getId())
                .putInt("ORDER_CREATE_FROM", 2)
                .getBundle();

        switch (order.getState()) {
            case 1:
                bundle.putDouble("ORDER_AMOUNT", viewModel.getOrderDetail().getRealPrice());
                bundle.putLong("ORDER_CREATE_TIME", viewModel.getOrderDetail().getCreateTime());
                bundle.putInt("ORDER_CREATE_FROM", 2);
                navigateToWithArgs(R.id.order_physical_pay_fragment, bundle);
                break;
            case 2:
            case 12:
                viewModel.setStateTrigger(2);
                break;
            case 3:
                // Only the positive button acts, calling requestLogistics; the negative button has
                // no listener and just closes the dialog.
                new MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_MyTheme_MaterialAlertDialog)
                        .setTitle(getString(R.string.remind))
                        .setMessage(getString(R.string.label_receive))
                        .setPositiveButton(R.string.label_receive_ok_btn, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                viewModel.requestLogistics();
                            }
                        })
                        .setNegativeButton(getString(R.string.label_cancel),null )
                        .create().show();
                break;
            case 4:
            case 5:
                navigateToWithArgs(R.id.order_physical_refund_fragment, bundle);
                break;
            case 8:
                navigateToWithArgs(R.id.order_physical_refund_delivery_fragment, bundle);
                break;
            case 7:
                navigateToWithArgs(R.id.order_physical_refund_delivery_fragment, bundle);
                break;
            case 9:
            case 10:
            case 11:
                navigateToWithArgs(R.id.order_physical_refund_fragment, bundle);
                break;
            case 13:
                navigateToWithArgs(R.id.order_physical_refund_fragment, bundle);
                break;
        }
    }

    /**
     * Used as the adapter's retry hook; it reloads the spec.
     */
    private void onAddressClick(View view) {
        viewModel.loadSpec();
    }

    /**
     * Linker for the address row. The index is ignored; delivery type 0 picks OrderAddressAdapter
     * and 1 picks OrderAddressPackageAdapter.
     */
    private static int getDeliveryTypeOf(int index, OrderAddressVO model) {
        return model.getDeliveryType();
    }

    /**
     * Reloads the spec when a screen opened from here reports REFRESH, then clears the key; the
     * Boolean value itself is not checked.
     */
    private void onRefreshRequested(Boolean refresh){
        viewModel.loadSpec();
        removeSavedState("REFRESH");
    }


    @Override
    public void onClick(View v) {
        // The buttons do nothing until the order detail has loaded.
        if (viewModel.getOrderDetail() == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.left_btn:
                onLeftButtonClick();
                break;
            case R.id.right_btn:
                onRightButtonClick();
                break;
        }
    }

    /**
     * Opens logistics for the clicked row, using the row's VO id as ORDER_ID.
     */
    public void onLogisticsClick(View view, OrderBaseVO data) {
        Bundle bundle = new BundleBuilder()
                .putLong("ORDER_ID", data.getVoId())
                .putInt("ORDER_CREATE_FROM", 2)
                .getBundle();
        switch (view.getId()) {
            case R.id.logistics:
                navigateToWithArgs(R.id.order_logistics_fragment, bundle);
                break;
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();

        Bundle bundle = getArguments();
        
        adapter = new MultiTypeAdapter();
        adapter.setOnRetryListener(this::onAddressClick);
        adapter.register(OrderKeyValueVO.class, new OrderKeyValueAdapter(1));
        adapter.register(OrderLogisticsVO.class, new LogisticsAdapter(this::onLogisticsClick));
        adapter.register(OrderSpecVO.class, new OrderSpecAdapter2(1));
        adapter.register(OrderBaseVO.class, new OrderStateAdapter());
        adapter.register(OrderStateVO.class, new OrderStateAdapter2());
        adapter.register(OrderTitleContentVO.class, new OrderTitleContentAdapter(1));
        adapter.registerMulti(OrderAddressVO.class)
                .to(new OrderAddressAdapter(1), new OrderAddressPackageAdapter(1))
                .withLinker(OrderPhysicalDetailFragment::getDeliveryTypeOf);

        // getLong yields 0 if ORDER_ID is missing. The id is set before loadSpec runs at the end
        // of this method.
        viewModel.setOrderId(bundle.getLong("ORDER_ID"));
        // These observers use the fragment as owner, so they stay registered across view
        // recreation.
        viewModel.getStateLiveData()
                .observe(this, this::onStateChanged);
        viewModel.getSpecResult()
                .observe(this, this::onSpecLoaded);
        viewModel.getAfterSaleResult()
                .observe(this, this::onCancelled);
        viewModel.getLogisticsResult()
                .observe(this, this::onRefundSubmitted);
        viewModel.getRefundStatusResult()
                .observe(this, this::onStateLoaded);
        viewModel.getLogisticsTraces()
                .observe(this, this::onReasonsLoaded);

        viewModel.loadSpec();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        // Observed with the view's lifecycle, so a REFRESH result set while this screen was
        // covered is handled when the view is back.
        this.<Boolean>getSavedLiveData("REFRESH")
                .observe(getViewLifecycleOwner(), this::onRefreshRequested);

        binding.list.addItemDecoration(new PhysicalDetailItemDecoration());
        binding.list.setAdapter(adapter);//RecyclerView绑定适配器

        binding.setViewModel(viewModel);
        binding.setClickListener(this);
    }


    /**
     * Uses the same insets as the confirm screen's decoration, except 6dp above the first row:
     * 16dp sides everywhere and 100dp below the last row. A lone row gets only the bottom space.
     */
    static class PhysicalDetailItemDecoration extends RecyclerView.ItemDecoration {

        int bottomSpacing = DensityUtils.dpToPx(100);
        int topSpacing = DensityUtils.dpToPx(6);
        int sideSpacing = DensityUtils.dpToPx(16);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.set(sideSpacing, 0, sideSpacing, bottomSpacing);
            } else if (position == 0){
                outRect.set(sideSpacing, topSpacing, sideSpacing, 0);
            } else {
                outRect.set(sideSpacing, 0, sideSpacing, 0);
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_physical_detail;
    }
}

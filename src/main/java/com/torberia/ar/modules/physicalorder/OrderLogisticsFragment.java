/*
 * Shows the delivery trace for the order id passed as ORDER_ID: a header row with the carrier and
 * dispatch number, followed by the trace entries. setupViewModel registers its observer before
 * setting the order id, and setting the id is the only call here that leads to a load. The retry
 * row sets the same id again.
 */
package com.torberia.ar.modules.physicalorder;

import android.os.Bundle;
import android.view.View;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.LogisticsState;
import com.torberia.ar.modules.base.model.LogisticsWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.physicalorder.vo.OrderKeyValueVO;
import com.torberia.ar.vo.BaseVO;

import adapter.ItemClickListener;

import app.base.BaseFragment;
import app.binder.LogisticsPathAdapter;
import app.binder.OrderLogisticsHeaderAdapter;
import app.databinding.ListBinding;

import java.util.ArrayList;
import java.util.List;

import recycler.MultiTypeAdapter;

public class OrderLogisticsFragment extends BaseFragment<ListBinding, LogisticsViewModel>
        implements ItemClickListener<BaseVO> {
    MultiTypeAdapter adapter;
    /**
     * Marks the first trace entry checked and the last as the end, so a single entry gets both
     * flags. The header row uses id 1 and an empty middle field.
     */
    private void onLogisticsLoaded(ResourceData<LogisticsWrap> response) {
        if (response.getStatus() == Status.SUCCESS) {
            LogisticsWrap logistics = response.getData();

            List<Object> items = new ArrayList<>();
            items.add(OrderKeyValueVO.of(1L, logistics.getCompany(), "", logistics.getDispatchNum()));

            if (ListUtils.isNotEmpty(logistics.getLogistics())) {
                logistics.getLogistics().get(0).setChecked(true);
                logistics.getLogistics().get(logistics.getLogistics().size() - 1).setEnd(true);
            }

            items.addAll(logistics.getLogistics());

            adapter.submitList(items);
        } else {
            handleResource(adapter, response);
        }
    }

    /**
     * Retries by setting the same order id again; the result arrives through onLogisticsLoaded.
     */
    private void onRetryClick(long orderId, View view) {
        viewModel.setOrderId(orderId);
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();

        Bundle bundle = getArguments();
        // getLong yields 0 when ORDER_ID is absent.
        long orderId = bundle.getLong("ORDER_ID");

        viewModel.getLogisticsLiveData()
                .observe(this, this::onLogisticsLoaded);

        viewModel.setOrderId(orderId);

        adapter = new MultiTypeAdapter();
        adapter.setOnRetryListener(view -> onRetryClick(orderId,view));
        adapter.register(OrderKeyValueVO.class, new OrderLogisticsHeaderAdapter());
        adapter.register(LogisticsState.class, new LogisticsPathAdapter());
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The adapter built in setupViewModel is attached here, so that method must run first.
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, BaseVO data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_logistics;
    }

}

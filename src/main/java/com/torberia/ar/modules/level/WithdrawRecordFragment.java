/*
 * Lists past withdrawals. The view model's list result is submitted to an adapter that draws
 * Withdraw rows, with a preset empty item for the no-data case. Non-success results are passed to
 * the base helper, and the adapter's retry action reloads through the view model.
 */
package com.torberia.ar.modules.level;

import android.view.View;

import app.apply.WithdrawAdapter;
import app.base.BaseFragment;
import app.databinding.ListToolbarBinding2;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.Withdraw;
import app.login.ui.ListDividerDecoration;
import com.torberia.ar.vo.EmptyVO;

import java.util.List;

import recycler.MultiTypeAdapter;

public class WithdrawRecordFragment extends BaseFragment<ListToolbarBinding2, WithdrawRecordViewModel> {

    private MultiTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw_record;
    }

    private void handleRecords(ResourceData<List<Withdraw>> listResourceData) {
        if (listResourceData.getStatus() == Status.SUCCESS) {
            adapter.submitList(listResourceData.getData());
        } else {
            handleResource(adapter, listResourceData);
        }
    }

    /**
     * The clicked view is ignored, and any retry reloads the whole list.
     */
    private void onItemClick(View view) {
        viewModel.refresh();
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        adapter = new MultiTypeAdapter();
        adapter.register(Withdraw.class,new WithdrawAdapter());
        adapter.setEmptyItem(EmptyVO.ofWithdraw());
        adapter.setOnRetryListener(this::onItemClick);
        viewModel.getWithdraws().observe(this,this::handleRecords);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        int keyLine = getResources().getDimensionPixelSize(R.dimen.keyLine_4);

        // The divider gets the keyLine dimension for both insets, unlike the team list, which
        // passes 0 for the second.
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), keyLine, keyLine));

        binding.recyclerView.setAdapter(adapter);
    }
}

/*
 * Shows the user's income records in a list whose header is hidden when the first page is empty.
 * setupViewModel builds a MultiTypeAdapter for MyIncome rows with an empty placeholder and
 * subscribes to the view model's income result. initToolbar then binds the view model and attaches
 * the adapter and a divider to the recycler view. Each result either updates the header and list
 * or is passed to handleResource, and tapping the empty view reloads the page.
 */
package com.torberia.ar.modules.level;

import android.view.View;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.MyIncome;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.ContextHolder;
import app.login.ui.ListDividerDecoration;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.vo.EmptyVO;

import java.util.List;

import app.apply.IncomeDetailAdapter;

import recycler.MultiTypeAdapter;

import app.databinding.LevelBinding;

public class IncomeDetailFragment extends BaseFragment<LevelBinding, IncomeViewModel> {

    private MultiTypeAdapter adapter;

    /**
     * On success the header is hidden only when page 1 comes back empty; any later page always
     * shows it. Non-success states go to handleResource with the adapter.
     */
    private void onIncomeChanged(ResourceData<List<MyIncome>> listResourceData) {
        if (listResourceData.getStatus() == Status.SUCCESS) {
            // On the first page the header is hidden when there is no income
            if (viewModel.getPage() == 1) {
                if (ListUtils.isEmpty(listResourceData.getData())) {
                    binding.headerLayout.setVisibility(View.INVISIBLE);
                } else {
                    binding.headerLayout.setVisibility(View.VISIBLE);
                }
            } else {
                binding.headerLayout.setVisibility(View.VISIBLE);
            }
            // The adapter receives this result's data as its list.
            adapter.submitList(listResourceData.getData());
        } else {
            handleResource(adapter, listResourceData);
        }
    }


    /**
     * Tapping the empty placeholder asks the view model to reload, which feeds onIncomeChanged
     * again through the observed result.
     */
    private void onEmptyViewClick(View v) {
        viewModel.reloadPage();
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        adapter = new MultiTypeAdapter();
        // MyIncome items are drawn by IncomeDetailAdapter, and EmptyVO.ofIncomeDetail supplies the
        // placeholder item.
        adapter.register(MyIncome.class, new IncomeDetailAdapter());
        adapter.setEmptyData(EmptyVO.ofIncomeDetail());
        adapter.setOnEmptyClickListener(this::onEmptyViewClick);
        // Observed with the fragment as lifecycle owner, so updates stop when it is destroyed.
        viewModel.getIncomeResult().observe(this, this::onIncomeChanged);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setLevel(viewModel);
        int space = getResources().getDimensionPixelSize(R.dimen.keyLine_4);
        // Dividers use the keyLine_4 dimension for spacing between rows.
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(ContextHolder.getContext(), space, 0));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_detail;
    }


}

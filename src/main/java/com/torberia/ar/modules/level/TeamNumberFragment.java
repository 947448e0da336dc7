/*
 * Lists the user's team numbers. The view model's list result is submitted to an adapter that
 * draws TeamNumber rows, with a preset empty item registered for the no-data case. Non-success
 * results are passed to the base helper.
 */
package com.torberia.ar.modules.level;

import app.apply.TeamNumberAdapter;
import app.base.BaseFragment;
import app.databinding.ListToolbarBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.TeamNumber;
import app.login.ui.ListDividerDecoration;
import com.torberia.ar.vo.EmptyVO;

import java.util.List;

import recycler.MultiTypeAdapter;

public class TeamNumberFragment extends BaseFragment<ListToolbarBinding, TeamViewModel> {
    private MultiTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_number;
    }

    private void handleTeamNumbers(ResourceData<List<TeamNumber>> listResourceData) {
        if (listResourceData.getStatus() == Status.SUCCESS) {
            // The list is submitted exactly as returned; showing the empty item for an empty list
            // is left to the adapter.
            adapter.submitList(listResourceData.getData());
        } else {
            handleResource(adapter, listResourceData);
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        adapter = new MultiTypeAdapter();
        adapter.setEmptyItem(EmptyVO.ofTeamNumber());
        adapter.register(TeamNumber.class, new TeamNumberAdapter());

        viewModel.getTeams().observe(this,this::handleTeamNumbers);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        int keyLine = getResources().getDimensionPixelSize(R.dimen.keyLine_4);

        // The divider takes the keyLine dimension as its first inset and 0 as its second.
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), keyLine, 0));

        binding.recyclerView.setAdapter(adapter);

    }
}

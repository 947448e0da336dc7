/*
 * Shows the current user's inviter as a one-row list. The view model's inviter result is wrapped
 * into a list for the adapter, and the adapter's retry action asks the view model to load again.
 */
package com.torberia.ar.modules.level;

import android.view.View;

import app.apply.InviteAdapter;
import app.base.BaseFragment;
import app.databinding.ListScreenBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.MyInviter;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;

import java.util.ArrayList;
import java.util.List;

import recycler.MultiTypeAdapter;

public class MyInviteFragment extends BaseFragment<ListScreenBinding, InviterViewModel> {
    private MultiTypeAdapter adapter;

    private void handleInviters(ResourceData<MyInviter> myInviters) {
        if (myInviters.getStatus() == Status.SUCCESS) {
            List<MyInviter> dataList = new ArrayList<>();
            // The result is a single MyInviter rather than a list, so it is wrapped before being
            // submitted.
            dataList.add(myInviters.getData());
            adapter.submitList(dataList);
        } else {
            // Non-success results go to the base helper together with the adapter, which also owns
            // the retry action set below.
            handleResource(adapter, myInviters);
        }
    }

    private void onItemClick(View v){
        viewModel.refresh();
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        viewModel.getInviter().observe(this, this::handleInviters);
        adapter = new MultiTypeAdapter();
        adapter.register(MyInviter.class, new InviteAdapter());
        adapter.setOnRetryListener(this::onItemClick);

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_invite;
    }
}

/*
 * Two-level district picker that stops at the city. It stacks copies of itself under
 * district_fragment_x, and a city pick sets the bundle holding DISTRICT_LEVEL1 and DISTRICT_LEVEL2
 * as the previous page's DISTRICT result. Each earlier page forwards that result back in
 * onDistrictResult. Loading, the BaseVO header row and retry work as in DistrictFragment.
 */
package com.torberia.ar.modules.address;

import app.address.DistrictViewModel;
import app.base.BaseFragment;
import app.binder.DistrictAllBinder;
import app.binder.DistrictItemBinder;
import app.databinding.ListToolbarBinding3;
import recycler.MultiTypeAdapter;

import adapter.ItemClickListener;

import android.os.Bundle;
import android.view.View;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.District;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import app.login.ui.ListDividerDecoration;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.vo.BaseVO;

import java.util.ArrayList;
import java.util.List;

public class DistrictXFragment extends BaseFragment<ListToolbarBinding3, DistrictViewModel> implements ItemClickListener<District> {


    MultiTypeAdapter adapter;

    /**
     * On success a BaseVO row is placed first, then the districts. When the level is 3 and the
     * list is empty, the arguments go straight back as the result.
     */
    private void onDistrictsLoaded(ResourceData<List<District>> listResourceData) {
        if (listResourceData.getStatus() == Status.SUCCESS) {
            List list = new ArrayList<>();
            if (viewModel.getSelectedPosition() == 3 && ListUtils.isEmpty(listResourceData.getData())) {
                setPreviousResult("DISTRICT", getArguments());
                navigateBack();
                return;
            }
            list.add(new BaseVO());
            if (listResourceData.getData() != null) {
                list.addAll(listResourceData.getData());
            }
            adapter.submitList(list);
        } else {
            handleResource(adapter, listResourceData);
        }
    }

    private void onRetryClick(View view) {
        loadDistricts();
    }

    /**
     * The first page has no arguments and loads level 1 with selectAll; later pages read the
     * parent id and the level from their arguments.
     */
    private void loadDistricts() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int id = bundle.getInt("id");
            int selectPosition = bundle.getInt("level");
            viewModel.setSelectedPosition(selectPosition);
            viewModel.selectPosition(id);
        } else {
            viewModel.setSelectedPosition(1);
            viewModel.selectAll();
        }
    }

    /**
     * Passes a result from the page above one step back and clears the key on this page.
     */
    private void onDistrictResult(Bundle bundle) {
        setPreviousResult("DISTRICT", bundle);
        removeSavedState("DISTRICT");
        navigateBack();
    }

    @Override
    public void onItemClick(View view, District district) {
        // A copy: the next page's arguments, while this page keeps its own for a reload.
        Bundle bundle = getArguments() == null ? new Bundle() : new Bundle(getArguments());
        bundle.putInt("id", district.getId());
        bundle.putInt("level", viewModel.getSelectedPosition() + 1);
        // Level 1 opens the city page at level 2; level 2 returns the bundle. Any other level is
        // ignored, so a tap there does nothing.
        if (viewModel.getSelectedPosition() == 1) {
            bundle.putParcelable("DISTRICT_LEVEL1", district);
            navigateToWithArgs(R.id.district_fragment_x, bundle);
        } else if (viewModel.getSelectedPosition() == 2) {
            bundle.putParcelable("DISTRICT_LEVEL2", district);
            setPreviousResult("DISTRICT", bundle);
            navigateBack();
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        //adapter
        adapter = new MultiTypeAdapter();
        adapter.setEmptyClickListener(this::onRetryClick);
        adapter.setOnRetryListener(this::onRetryClick);
        adapter.register(BaseVO.class, new DistrictAllBinder());
        adapter.register(District.class, new DistrictItemBinder(this));
        //observe districts
        viewModel.getDistrictsLiveData().observe(this, this::onDistrictsLoaded);
        //加载地区
        loadDistricts();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Observes DISTRICT so a result coming back from the city page is forwarded.
        this.<Bundle>getSavedLiveData("DISTRICT").observe(getViewLifecycleOwner(), this::onDistrictResult);
        //recyclerView
        int listDivider = getResources().getDimensionPixelSize(R.dimen.keyLine_4);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), listDivider, 0));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_district;
    }
}

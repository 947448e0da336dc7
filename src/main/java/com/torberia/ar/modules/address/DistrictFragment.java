/*
 * Picks a province, city and county, one level per page. Each page pushes another copy of itself
 * whose arguments hold the chosen id, the next level and the DISTRICT_LEVEL entries picked so far.
 * At level 3, or when level 3 has no entries, the gathered bundle is set as the previous page's
 * DISTRICT result. Each page also observes DISTRICT and passes it one step back, so the result
 * travels down the stack to the page that opened the picker.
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

/**
 * 选择地区，省市区
 */
public class DistrictFragment extends BaseFragment<ListToolbarBinding3, DistrictViewModel> implements ItemClickListener<District> {

    MultiTypeAdapter adapter;

    /**
     * An empty level-3 list means the city has no counties, so the page returns its own arguments,
     * which already hold levels 1 and 2, and shows nothing. Otherwise a BaseVO row, drawn by
     * DistrictAllBinder, goes ahead of the districts.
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
     * The first page has no arguments, so it uses level 1 and selectAll; later pages take the
     * parent id and level from their arguments, and a missing key reads as 0.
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
     * Forwards a result from the page above one step further back and clears the key on this page.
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
        //level
        bundle.putInt("level", viewModel.getSelectedPosition() + 1);
        // Example: tapping a province on the first page (level 1) opens a page with that id and
        // level 2, which loads through selectPosition.
        if (viewModel.getSelectedPosition() == 1) {

            //省级地区
            bundle.putParcelable("DISTRICT_LEVEL1", district);

            navigateToWithArgs(R.id.district_fragment, bundle);

        } else if (viewModel.getSelectedPosition() == 2) {
            //市级地区
            bundle.putParcelable("DISTRICT_LEVEL2", district);
            navigateToWithArgs(R.id.district_fragment, bundle);

        } else if (viewModel.getSelectedPosition() == 3) {
            //县级地区
            bundle.putParcelable("DISTRICT_LEVEL3", district);

            // Level 3 ends the chain: the full bundle goes back instead of opening another page.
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
        //选择地区的结果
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

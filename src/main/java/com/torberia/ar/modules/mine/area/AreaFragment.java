/*
 * Shows the list of states parsed by AreaViewModel as the first step of a two-step location
 * picker. Tapping a state opens CityFragment with that state. When CityFragment hands back a
 * bundle under the "AREA" key, this fragment passes the same bundle one back-stack entry further
 * back and navigates up, so the caller receives the state and the city together.
 */
package com.torberia.ar.modules.mine.area;

import android.os.Bundle;
import android.view.View;

import com.torberia.ar.R;
import com.torberia.ar.databinding.FragmentAreaBinding;
import com.torberia.ar.modules.base.BaseFragment;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.Address;
import app.login.ui.ListDividerDecoration;
import com.torberia.ar.modules.mine.adapter.LocationAdapter;

import java.util.ArrayList;
import java.util.List;

public class AreaFragment extends BaseFragment<FragmentAreaBinding, AreaViewModel> implements OnItemClickListener<Address.Area> {

    LocationAdapter adapter;

    Address.State state;

    @Override
    public void initData() {
        super.initData();
        viewModel.initStateData();
        adapter = new LocationAdapter(this);
        // setValue already ran inside initStateData, but LiveData hands its latest value to a new
        // observer, so the states still reach handleState.
        viewModel.getState().observe(this, this::handleState);
    }

    @Override
    public void initView() {
        super.initView();
        getCurrentBackStackEntry("AREA").observe(getViewLifecycleOwner(), this::updateArea);
        int padding = getResources().getDimensionPixelSize(R.dimen.keyLine_4);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), padding, 0));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * A null bundle means there is no result yet, so only a real result is relayed.
     */
    private void updateArea(Bundle bundle) {
        if (bundle != null) {
            savePreviousBackStackEntry("AREA", bundle);
            navigateUp();
        }
    }

    private void handleState(List<Address.State> states) {
        List<Address.State> data = new ArrayList<>(states);
        adapter.submitList(data);
    }

    @Override
    public void onItemClick(View view, Address.Area entity) {
        state = (Address.State) entity;
        Bundle bundle = new Bundle();
        bundle.putParcelable("LOCATION_STATE", state);
        navigate(R.id.city_fragment, bundle);
    }

    @Override
    public void onDestroyView() {
        binding.recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_area;
    }

}

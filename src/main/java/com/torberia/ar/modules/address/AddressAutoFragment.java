/*
 * Shows addresses near the device's current position. initToolbar observes the view model's
 * searchResult, builds the list adapter and starts a location server tied to the fragment's
 * lifecycle with this fragment as listener. A successful fix stops further updates and asks the
 * view model to search around that point, and the results then fill the list.
 */
package com.torberia.ar.modules.address;

import android.view.View;

import app.base.BaseFragment;
import app.binder.SearchDataBinder;
import app.databinding.RecyclerViewBinding;
import recycler.MultiTypeAdapter;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.SearchData;
import com.torberia.ar.modules.base.model.Status;
import app.login.ui.ListDividerDecoration;
import com.torberia.ar.modules.base.utils.LocationLifecycleServer;

import java.util.List;

/**
 * 附近地址搜索
 */
public class AddressAutoFragment extends BaseFragment<RecyclerViewBinding, NearbySearchViewModel> implements TencentLocationListener {

    MultiTypeAdapter adapter;

    private LocationLifecycleServer locationServer;

    /**
     * Only SUCCESS submits the data; every other status is passed with the adapter to
     * handleResource.
     */
    private void onSearchResult(ResourceData<List<SearchData>> listResourceData) {
        if (listResourceData.getStatus() == Status.SUCCESS) {
            adapter.submitList(listResourceData.getData());
        } else {
            handleResource(adapter, listResourceData);
        }
    }

    private void onToolbarBack(View view) {
        // Used as the empty-view click listener, so tapping the empty list runs the search again
        // through refreshSearch.
        viewModel.refreshSearch();
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        viewModel.searchResult.observe(this, this::onSearchResult);
        adapter = new MultiTypeAdapter();
        adapter.setEmptyClickListener(this::onToolbarBack);
        adapter.register(SearchData.class, new SearchDataBinder());
        int listDivider = getResources().getDimensionPixelSize(R.dimen.keyLine_4);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), listDivider, 0));
        binding.recyclerView.setAdapter(adapter);
        // Created last, once the observer and adapter are in place, because location callbacks
        // lead to searchNearby and a result that must be shown.
        locationServer = new LocationLifecycleServer(getLifecycle(), this, true);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only code 0 is handled; updates stop before the search so later fixes do not start more
        // searches.
        if (i == 0) {
            locationServer.stopLocationUpdates();
            LatLng latLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            viewModel.searchNearby(latLng);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_auto;
    }
}

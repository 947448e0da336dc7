/*
 * Loads one shop's introduction and shows it: text fields through data binding, a map marker at
 * the shop's coordinates and a row of label chips. setupViewModel gives the view model the shop id
 * from the arguments and starts loading. initToolbar observes the result and sends each emission
 * to bindIntro, which acts on its status. Clicks read the last loaded intro from the view model
 * and open the phone dialer, go back, open the facility pager or open the location page; they do
 * nothing until data has arrived.
 */
package com.torberia.ar.modules.shop.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.base.BaseFragment;

import com.google.android.material.chip.Chip;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShopIntroModel;
import com.torberia.ar.modules.base.model.ShopLabel;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.MapLifecycleServer;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.ListUtils;

import java.util.List;

import app.databinding.ShopIntroBinding;

import app.shop.ShopIntroViewModel;

public class ShopIntroFragment extends BaseFragment<ShopIntroBinding, ShopIntroViewModel>
        implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_intro;
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        viewModel.setShopId(getArguments().getLong("SHOP_ID"));
        viewModel.load();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        //将MapView的生命周期绑定到视图的生命周期
        new MapLifecycleServer(binding.mapView, getViewLifecycleOwner());
        viewModel.getIntro().observe(this, this::bindIntro);
        // The view model and this fragment are handed to the layout, so clicks bound there arrive
        // in onClick.
        binding.setShopInfo(viewModel);
        binding.setClickHandler(this);

    }

    /**
     * Only SUCCESS fills the screen; ERROR and NET_ERROR show the error state with the response
     * code, and any other status goes to the base class handler.
     */
    private void bindIntro(ResourceData<ShopIntroModel> resourceData) {
        if (resourceData.getStatus() == Status.SUCCESS) {
            viewModel.setActiveState(true);
            ShopIntroModel shopIntroModel = resourceData.getData();
            binding.setShopIntro(shopIntroModel);

            LatLng position = new LatLng(shopIntroModel.getLatitude(), shopIntroModel.getLongitude());
            TencentMap tencentMap = binding.mapView.getMap();
            // The anchor 0.5, 0.5 centres the marker icon on the shop's point.
            tencentMap.addMarker(new MarkerOptions(position)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.shop_intro_map_hourse))
                    .draggable(true)
            );
            // Camera arguments are target, zoom 15, tilt 0 and bearing 0, giving a flat, north-up
            // view around the shop.
            tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 15f, 0, 0)));
            List<ShopLabel> labelList = shopIntroModel.getLabel();
            // With no labels the whole label section is hidden.
            if (ListUtils.isEmpty(labelList)) {
                binding.contentLayout.setVisibility(View.GONE);
            } else {
                // Cleared first so a later successful result rebuilds the chips instead of adding
                // to them.
                binding.tagGroup.removeAllViews();
                for (int i = 0; i < labelList.size(); i++) {
                    ShopLabel label = labelList.get(i);
                    Chip chip = (Chip) LayoutInflater.from(requireContext()).inflate(R.layout.item_shop_label, null);
                    chip.setText(label.getName());
                    // label.getIcon() is used as a drawable resource id.
                    chip.setChipIcon(requireContext().getDrawable(label.getIcon()));
                    binding.tagGroup.addView(chip);
                }
            }
        } else if (resourceData.getStatus() == Status.NET_ERROR || resourceData.getStatus() == Status.ERROR) {
            viewModel.setActiveState(false);
            binding.networkState.showState(resourceData.getCode());
        } else {
            handleResourceStatus(resourceData);
        }
    }

    @Override
    public void onClick(View view) {
        // Both checks return early before any result exists or when the last result has no data,
        // so no click acts on a missing shop.
        if (viewModel.getIntro().getValue() == null)
            return;
        ShopIntroModel shopIntro = viewModel.getIntro().getValue().getData();
        if (shopIntro == null)
            return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.call:
                AppSettingsUtils.callPhone(requireActivity(), shopIntro.getPhone());
                break;
            case R.id.detail:
                navigateBack();
                break;
            // The two images open the facility pager, and SHOP_INTRO_TYPE 0 or 1 becomes its
            // starting page index.
            case R.id.left_image:
                bundle.putLong("SHOP_ID", shopIntro.getId());
                bundle.putInt("SHOP_INTRO_TYPE", 0);
                navigateToWithArgs(R.id.shop_env_view_pager_fragment, bundle);
                break;
            case R.id.right_image:
                bundle.putLong("SHOP_ID", shopIntro.getId());
                bundle.putInt("SHOP_INTRO_TYPE", 1);
                navigateToWithArgs(R.id.shop_env_view_pager_fragment, bundle);
                break;
            case R.id.map_view:
                bundle.putString("SHOP_NAME", shopIntro.getName());
                bundle.putString("ADDRESS", shopIntro.getAddress());
                bundle.putDouble("SHOP_LATITUDE", shopIntro.getLatitude());
                bundle.putDouble("SHOP_LONGITUDE", shopIntro.getLongitude());
                bundle.putBoolean("LOCATION", false);
                navigateToWithArgs(R.id.shop_location_fragment, bundle);
                break;
        }
    }
}

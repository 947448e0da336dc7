/*
 * Shows a shop's position on a Tencent map, can also show the user's own position, and offers a
 * dialog that opens an external map app at the shop. setupViewModel copies the shop name, address,
 * coordinates and a LOCATION flag from the fragment arguments into the view model, and may ask for
 * fine-location permission. initToolbar reads those stored values to set the titles, place the
 * shop marker and center the camera, so setupViewModel must run first. The location button starts
 * updates, and onLocationChanged stops them after the first good fix and places or moves the user
 * marker.
 */
package com.torberia.ar.modules.shop;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.BaseFragment;

import app.databinding.MapCardBinding;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.DialogUtils;
import com.torberia.ar.modules.base.utils.LocationLifecycleServer;
import com.torberia.ar.modules.base.utils.MapLifecycleServer;
import com.torberia.ar.modules.base.utils.MapNavigationUtils;

import java.util.Objects;

public class ShopLocationFragment extends BaseFragment<MapCardBinding, ShopInfoViewModel>
        implements TencentLocationListener {

    TencentMap map;
    LatLng userLatLng;
    Marker userMarker;
    String[] mapAppList;
    LocationLifecycleServer locationServer;
    boolean locationEnabled;
    Dialog navigationDialog;
    /**
     * Registered as a field initializer because a fragment must register result launchers before
     * it is started. Each grant or denial goes to onLocationPermissionResult.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onLocationPermissionResult);


    /**
     * Driven by the view model's loading LiveData, so the location button is enabled exactly while
     * loading is true.
     */
    private void setLocationButtonEnabled(Boolean enabled) {
        binding.iconView.setEnabled(enabled);
    }

    private void onLocationPermissionResult(Boolean granted) {
        // Loading follows the grant result, so a denial also disables the location button.
        viewModel.setLoading(granted);
        // After a denial, a false rationale flag means the system will no longer show the prompt,
        // so the only way forward is the app settings screen.
        if (!granted && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            DialogUtils.createTitledConfirmDialog(requireContext(), getString(R.string.remind), getString(R.string.permission_location_no_open), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        AppSettingsUtils.openAppSettings(requireActivity());
                    }
                }

            }).show();
        }
    }

    private void requestLocationPermission() {
        // The selected flag makes repeat calls return early once a request has begun.
        if (viewModel.isSelected()) return;
        viewModel.setSelected(true);
        // When permission is already held, only loading is set and no prompt appears.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            viewModel.setLoading(true);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    public void showNavigationDialog() {
        // The dialog is built on first use and the same instance is reused on later calls.
        if (navigationDialog == null) {
            navigationDialog =
                    DialogUtils.createItemsDialog(getContext(), mapAppList, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The index follows the order of the map_app_list resource array, and
                            // all three helpers get the shop's coordinates. Any other index does
                            // nothing and leaves the dialog open.
                            switch (which) {
                                case 0:
                                    MapNavigationUtils.openFirstMapApp(getContext(), new double[]{viewModel.getLatitude(), viewModel.getLongitude()});
                                    dialog.dismiss();
                                    break;
                                case 1:
                                    MapNavigationUtils.openSecondMapApp(getContext(), new double[]{viewModel.getLatitude(), viewModel.getLongitude()});
                                    dialog.dismiss();
                                    break;
                                case 2:
                                    MapNavigationUtils.openThirdMapApp(getContext(), new double[]{viewModel.getLatitude(), viewModel.getLongitude()});
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
        }
        navigationDialog.show();
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        mapAppList = getResources().getStringArray(R.array.map_app_list);
        Bundle bundle = getArguments();
        // Throws at once if the fragment was created without arguments.
        Objects.requireNonNull(bundle);
        // setLocation takes latitude before longitude. Missing coordinate keys read as 0.0.
        viewModel.setLocation(bundle.getString("SHOP_NAME"),
                bundle.getString("ADDRESS"),
                bundle.getString("LOCATION_DESC"),
                bundle.getDouble("SHOP_LATITUDE"),
                bundle.getDouble("SHOP_LONGITUDE"));
        // The flag defaults to true. When it is false, no permission request is made and the
        // location button is hidden.
        locationEnabled = bundle.getBoolean("LOCATION", true);
        viewModel.setExpanded(locationEnabled);

        // Passing this fragment as the listener is what routes location fixes to
        // onLocationChanged.
        locationServer = new LocationLifecycleServer(getLifecycle(), this, false);

        viewModel.getLoading().observe(this, this::setLocationButtonEnabled);

        if (viewModel.isExpanded()) {
            requestLocationPermission();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        binding.subtitleText.setText(viewModel.getShopName());
        binding.titleText.setText(viewModel.getShopAddress());

        // Ties the map view's lifecycle callbacks to the view lifecycle rather than to the
        // fragment.
        new MapLifecycleServer(binding.mapView, getViewLifecycleOwner());

        binding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.location:
                        locationServer.startLocationUpdates();
                        break;
                    case R.id.navigation:
                        showNavigationDialog();
                        break;
                    default:
                        break;
                }
            }
        });

        LatLng shopLatLng = new LatLng(viewModel.getLatitude(), viewModel.getLongitude());
        map = binding.mapView.getMap();
        // The map comes from a newly created view, so a marker kept from an earlier view would
        // belong to the old map. Clearing it makes the next fix add a fresh marker.
        userMarker = null;
        map.addMarker(new MarkerOptions(shopLatLng)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
                .draggable(true));
        // Zoom 15 with zero tilt and bearing, which is the same framing that onLocationChanged
        // later uses for the user.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(shopLatLng, 15f, 0, 0)));

        binding.iconView.setVisibility(viewModel.isExpanded() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Fixes that carry an error are ignored and updates keep running, so a later successful
        // fix can still arrive.
        if (error == TencentLocation.ERROR_OK) {
            // Stopping on the first good fix makes each button tap a one-shot lookup.
            locationServer.stopLocationUpdates();
            userLatLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            // The first fix adds a marker and later taps only move it, so at most one user marker
            // is kept per map.
            if (userMarker == null) {
                userMarker = map.addMarker(new MarkerOptions(userLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.seat)));
            } else {
                userMarker.setPosition(userLatLng);
            }
            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(userLatLng, 15f, 0, 0)));
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_location;
    }
}

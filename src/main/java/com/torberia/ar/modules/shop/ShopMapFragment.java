/*
 * Shows shops on a Tencent map above a draggable bottom-sheet list, with keyword search. On each
 * resume the fragment either starts location updates or runs requestLocation's settings and
 * permission flow. A successful fix in onLocationChanged stores the position in the view model,
 * moves the camera and searches there. The view model's shops LiveData reaches onShopsChanged,
 * which gives every Shop a list view type and redraws the map markers. initToolbar uses the
 * adapter, view models and location server built in setupViewModel, so it relies on running after
 * it.
 */
package com.torberia.ar.modules.shop;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.base.BaseFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.LocationLifecycleServer;
import com.torberia.ar.modules.base.utils.LocationUtils;
import com.torberia.ar.modules.base.utils.MapLifecycleServer;
import com.torberia.ar.modules.base.utils.DialogUtils;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.utils.TextChangedListener;
import com.torberia.ar.modules.base.utils.SimpleMapGestureListener;
import com.torberia.ar.vo.EmptyVO;
import com.torberia.ar.vo.NetworkStateVO;

import app.compose.LoginViewModel;
import app.compose.SplashViewModel;
import app.databinding.ShopBinding;

import java.util.List;
import java.util.Objects;

import app.shop.adapter.EmptySearchAdapter;
import app.shop.adapter.ShopListAdapter;
import app.shop.adapter.ShopMapAdapter;
import adapter.NetworkStateAdapter;
import binders.SearchShopAdapter;
import binders.NearbyShopAdapter;

import recycler.MultiTypeAdapter;

public class ShopMapFragment extends BaseFragment<ShopBinding, ShopSearchViewModel> implements TencentLocationListener, View.OnClickListener {

    /**
     * Assigned from the map view in initToolbar; every marker and camera call below goes through
     * it.
     */
    TencentMap map;
    MultiTypeAdapter adapter;
    /**
     * Created in setupViewModel with this fragment as listener, so fixes arrive in
     * onLocationChanged.
     */
    LocationLifecycleServer locationServer;
    /**
     * Kept in a field so onDestroyView can detach the same instance it registered.
     */
    SimpleMapGestureListener gestureListener;
    /**
     * Both are obtained from the activity's ViewModelProvider, so their state is shared with other
     * fragments of the same activity.
     */
    LoginViewModel navViewModel;
    SplashViewModel locationViewModel;
    InputMethodManager inputMethodManager;

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is started; the grant result goes to onPermissionResult.
     */
    private ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> onPermissionResult(result));

    /**
     * Animates to the given point at zoom 15 with no tilt and no bearing.
     */
    private void moveCamera(LatLng latLng) {
        CameraPosition cameraPosition =
                new CameraPosition(latLng, 15f, 0f, 0f);
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
        map.animateCamera(update); // 移动地图至定位可见区域
    }

    /**
     * A null value is ignored; loading and error states go to the base class's handleResource
     * together with the adapter.
     */
    private void onShopsChanged(ResourceData<List<Shop>> shops) {
        if (shops == null) {
            return;
        }
        if (shops.getStatus() == Status.SUCCESS) {
            showShops(shops.getData());
        } else {
            handleResource(adapter, shops);
        }
    }

    /**
     * The view type set here is what the linker in setupViewModel returns, and it picks the binder
     * by its position in the bind call: 0 NearbyShopAdapter, 1 ShopMapAdapter, 2 ShopListAdapter,
     * 3 SearchShopAdapter.
     */
    private void showShops(List<Shop> shops) {

        // In search mode every row uses type 3 and the shop markers are cleared, so results are
        // not plotted; only the user's own seat marker is drawn again.
        if (viewModel.isSearching()) {
            for (int i = 0; shops != null && i < shops.size(); i++) {
                shops.get(i).setViewType(3);
            }
            adapter.submitList(shops);
            map.clearAllOverlays();
            if (viewModel.hasValidLocation()) {
                map.addMarker(
                        new MarkerOptions(viewModel.getDefaultLocation())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.seat))
                                .zIndex(100));
            }
        } else {
            // isUsual 1 gives type 1 and 2 gives type 2. For isUsual 0, a shop with isDefault 1
            // gets type 2 only once a valid location exists; otherwise it gets 0. Any other
            // isUsual value keeps the shop's previous view type.
            for (int i = 0; shops != null && i < shops.size(); i++) {
                Shop shop = shops.get(i);
                if (shop.getIsUsual() == 1) {
                    shop.setViewType(1);
                } else if (shop.getIsUsual() == 2) {
                    shop.setViewType(2);
                } else if (shop.getIsUsual() == 0) {
                    if (viewModel.hasValidLocation() && shop.getIsDefault() == 1) {
                        shop.setViewType(2);
                    } else {
                        shop.setViewType(0);
                    }
                }
            }
            adapter.submitList(shops);
            addShopMarkers(shops);
        }
    }

    /**
     * Clicking the empty-state row reloads through the view model.
     */
    private void onEmptyStateClick(View view) {
        viewModel.refresh();
    }

    /**
     * The position is ignored; the type comes only from the value showShops stored on the shop.
     */
    private static int getShopViewType(int type, Shop shop) {
        return shop.getViewType();
    }

    /**
     * Granting starts updates, and the fix arrives in onLocationChanged. Denial falls back to a
     * nearby search at once so the list is not left empty.
     */
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            locationServer.startLocationUpdates();
        } else {
            viewModel.searchNearby();
            // After a denial, a false rationale flag means the system will not show the prompt
            // again, so the dialog can only point the user to the app settings page.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                DialogUtils.createTitledConfirmDialog(
                                requireContext(),
                                getString(R.string.remind),
                                getString(R.string.permission_location_no_open),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            AppSettingsUtils.openAppSettings(requireActivity());
                                        }
                                    }
                                })
                        .show();
            }
        }
    }

    /**
     * Only taps on the desc3 view or the whole item row navigate. The position indexes
     * adapter.getItems(), so it must hold a Shop at that index.
     */
    private void onItemClick(View view, int position) {
        int id = view.getId();
        if (id == R.id.desc3 || id == R.id.item) {
            Shop shop = (Shop) (adapter.getItems().get(position));

            // Reuses the fragment's own arguments when present, so keys such as FROM_COUPON are
            // passed on to the detail screen along with the shop id and coordinates.
            Bundle bundle = getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putLong("SHOP_ID", shop.getId());
            bundle.putDouble("SHOP_LATITUDE", shop.getLatitude());
            bundle.putDouble("SHOP_LONGITUDE", shop.getLongitude());
            navigateToWithArgs(R.id.shop_detail_fragment, bundle);
        }
    }

    /**
     * The view must already have layout params, because they are read and changed in place.
     */
    public static void setViewHeight(View view, int m) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = m;
        view.setLayoutParams(layoutParams);
    }

    /**
     * First run with location services off: offer system location settings, fall back to a nearby
     * search, and set guideShown and adSkipped so later calls take the next branch and the offer
     * shows once.
     */
    private void requestLocation() {
        if (!locationViewModel.isGuideShown() && !LocationUtils.isLocationEnabled(requireContext())) {
            DialogUtils.createConfirmDialog(
                            requireContext(),
                            getString(R.string.label_open_location),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        startActivity(
                                                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                    }
                                }
                            })
                    .show();
            viewModel.searchNearby();
            locationViewModel.setGuideShown(true);
            locationViewModel.setAdSkipped(true);
            return;
        }
        // Once adSkipped is set, a granted permission starts updates only if no valid location
        // exists yet, so coming back to the screen does not locate again. Without the permission,
        // a nearby search runs only if no shops result has arrived yet.
        if (locationViewModel.isAdSkipped()) {
            if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                if (!viewModel.hasValidLocation()) {
                    locationServer.startLocationUpdates();
                }
            } else {
                if (viewModel.getShops().getValue() == null) {
                    viewModel.searchNearby();
                }
            }
        } else {
            // Marks the guide as shown and either starts updates or asks for the fine location
            // permission through permissionLauncher. adSkipped is left as it is on this path.
            locationViewModel.setGuideShown(true);
            if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                locationServer.startLocationUpdates();
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                } else {
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }
        }
    }

    /**
     * The zoom value holds the last sheet slide offset, so the dimming and the search view margin
     * can be rebuilt after the view is recreated. For an offset of 0.8 the alpha is 255 times 0.5,
     * cut to 127, and the top margin is 0.8 of 30dp in pixels; an offset of 0 gives a transparent
     * cover and no margin.
     */
    private void applySheetOffset() {
        float slideOffset = viewModel.getZoom();
        int color = Color.argb((int) (255 * Math.min(slideOffset, 0.5f)), 0, 0, 0);
        binding.coverMap.setBackgroundColor(color);
        int height = (int) (DensityUtils.dp2px(30) * slideOffset);
        RelativeLayout.LayoutParams lp =
                (RelativeLayout.LayoutParams) binding.searchView.getLayoutParams();
        lp.setMargins(0, height, 0, 0);
        binding.searchView.setLayoutParams(lp);
    }

    /**
     * Clears every overlay, the seat marker included, then adds one marker per shop from an
     * inflated item_marker view: shops with isUsual 1 use the cqd image and all others use dp.
     */
    private void addShopMarkers(List<Shop> shops) {
        map.clearAllOverlays();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; shops != null && i < shops.size(); i++) {
            LatLng latLng = new LatLng(shops.get(i).getLatitude(), shops.get(i).getLongitude());
            View view = inflater.inflate(R.layout.item_marker, null);
            ImageView imageView = view.findViewById(R.id.icon);
            if (shops.get(i).getIsUsual() == 1) {
                imageView.setImageResource(R.drawable.cqd);
            } else {
                imageView.setImageResource(R.drawable.dp);
            }

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            Marker marker =
                    map.addMarker(
                            new MarkerOptions(latLng)
                                    .anchor(0.5f, 0.5f)
                                    .icon(bitmap)
                                    .draggable(true));
            marker.showInfoWindow();
        }

        // With no valid location there is nothing to centre on, so the camera goes to the first
        // shop instead.
        if (!viewModel.hasValidLocation() && shops != null && !shops.isEmpty()) {
            moveCamera(new LatLng(shops.get(0).getLatitude(), shops.get(0).getLongitude()));
        }

        // The seat marker has zIndex 100, which puts it above the shop markers, which set no
        // zIndex.
        if (viewModel.hasValidLocation()) {
            map.addMarker(
                    new MarkerOptions(viewModel.getDefaultLocation())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.seat))
                            .zIndex(100));
        }
    }

    /**
     * Marks the button as selected and asks for a fix; onLocationChanged stops updates after the
     * first successful one.
     */
    public void moveToMyLocation() {
        binding.locationButton.setSelected(true);
        locationServer.startLocationUpdates();
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();

        // FROM_COUPON turns on locating mode. That mode changes the sheet sizes and the navigation
        // icon in initToolbar, and what goBack does.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel.setLocating(bundle.getBoolean("FROM_COUPON", false));
        }

        navViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        locationViewModel = new ViewModelProvider(requireActivity()).get(SplashViewModel.class);

        // The empty row, network state rows and the four Shop binders all share this one adapter,
        // and the linker chooses between the Shop binders.
        adapter = new MultiTypeAdapter();
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        adapter.setOnEmptyClickListener(view -> onEmptyStateClick(view));
        adapter.register(EmptyVO.class, new EmptySearchAdapter());
        adapter.setEmptyItem(new EmptyVO());
        adapter.register(NetworkStateVO.class, new NetworkStateAdapter());
        adapter.register(Shop.class)
                .bind(
                        new NearbyShopAdapter(),
                        new ShopMapAdapter(),
                        new ShopListAdapter(),
                        new SearchShopAdapter())
                .withLinker((position, data) -> getShopViewType(position, data));

        // Bound to the fragment lifecycle with this fragment as the location listener.
        locationServer = new LocationLifecycleServer(getLifecycle(), this, false);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        binding.setShop(viewModel);

        // Records whether the permission is held now; onResume compares this with the live state
        // to notice a grant made outside the app, such as in system settings.
        locationViewModel.setPermissionGranted(
                ContextCompat.checkSelfPermission(
                                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED);

        inputMethodManager = (InputMethodManager)
                requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // ADJUST_NOTHING keeps the keyboard from resizing the window, so the map and the bottom
        // sheet stay where they are while typing.
        requireActivity()
                .getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Built with the map view and the view lifecycle owner; the instance is not kept.
        new MapLifecycleServer(binding.mapView, getViewLifecycleOwner());

        map = binding.mapView.getMap();
        // onScroll flags that the map was dragged. On release, if a valid location exists and a
        // drag happened, the camera target becomes the new location and a search runs there. The
        // centre pin always jumps and the flag is reset, so a tap without a drag searches nothing.
        gestureListener =
                new SimpleMapGestureListener() {
                    @Override
                    public boolean onScroll(float x, float y) {
                        viewModel.setCentered(true);
                        return super.onScroll(x, y);
                    }

                    @Override
                    public boolean onUp(float v, float v1) {
                        if (viewModel.hasValidLocation() && viewModel.isCentered()) {
                            LatLng lat = map.getCameraPosition().target;
                            viewModel.setLocation(lat);
                            viewModel.searchAt(lat);
                        }
                        binding.centerMarker.startAnimation(
                                AnimationUtils.loadAnimation(
                                        requireContext(), R.anim.map_center_jump));
                        viewModel.setCentered(false);
                        return super.onUp(v, v1);
                    }
                };
        map.addTencentMapGestureListener(gestureListener);
        // Pinch zoom is set to scale about the map centre, where the centre pin sits.
        map.getUiSettings().setGestureScaleByMapCenter(true);

        binding.locationButton.setOnClickListener(this);

        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(
                Objects.requireNonNull(
                        ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)));
        binding.list.addItemDecoration(itemDecoration);
        binding.list.setAdapter(adapter);

        final EditText searchEditText = binding.searchView.getEditText();
        // This is the status bar height plus the action bar height, used as top padding so map
        // content starts below the toolbar.
        int statusBarHeight =
                DensityUtils.getStatusBarHeight(requireContext()) + DensityUtils.getActionBarHeight(requireContext());

        binding.mapView.setPadding(0, statusBarHeight, 0, 0);

        binding.coverMap.setPadding(0, statusBarHeight, 0, 0);

        // The top spacer takes only the status bar height.
        ViewGroup.LayoutParams params = binding.topSpace.getLayoutParams();
        params.height = DensityUtils.getStatusBarHeight(requireContext());
        binding.topSpace.setLayoutParams(params);

        // Example with a 2000px screen at density 3: in locating mode bottomBarTop is 300px, so
        // the bar is 1700px tall and the peek is 2000 - 990 - 0 + 15 = 1025px. Otherwise
        // bottomBarTop is 450px, the bar is 1550px and the peek is 2000 - 990 - 150 + 15 = 875px.
        int h = DensityUtils.getScreenHeight();
        int bottomBarTop = viewModel.isLocating() ? DensityUtils.dp2px(100) : DensityUtils.dp2px(150);
        int peekHeight =
                h - DensityUtils.dp2px(330)
                        - (viewModel.isLocating() ? 0 : DensityUtils.dp2px(50))
                        + DensityUtils.dp2px(5);

        if (viewModel.isLocating()) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        }

        setViewHeight(binding.bottomBar, h - bottomBarTop);

        final BottomSheetBehavior<View> bottomSheetBehavior =
                BottomSheetBehavior.from(binding.bottomBar);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        bottomSheetBehavior.addBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // A drag that starts while the keyboard is up hides it and clears the search
                // focus.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_DRAGGING
                        && inputMethodManager.isActive(searchEditText)) {
                    inputMethodManager.hideSoftInputFromWindow(
                            searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchEditText.clearFocus();
                }
                // The offset is saved in the view model before it is applied, so applySheetOffset
                // always reads the current value.
                viewModel.setZoom(slideOffset);
                applySheetOffset();
            }
        });

        // After the first layout the peek is computed again from the coordinator's real height,
        // and the listener removes itself first so this runs only once. For an 1800px coordinator
        // at density 3 the peek becomes 1800 - 990 + 15 = 825px; this value does not subtract the
        // 50dp used above for the non-locating case.
        binding.coordinator
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                binding.coordinator
                                        .getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                                int height =
                                        binding.coordinator.getHeight()
                                                - DensityUtils.dp2px(330)
                                                + DensityUtils.dp2px(5);
                                bottomSheetBehavior.setPeekHeight(height);
                            }
                        });

        // The drop-down button hides the keyboard if it is showing, then collapses the sheet.
        binding.dropDown.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputMethodManager.isActive(searchEditText)) {
                            inputMethodManager.hideSoftInputFromWindow(
                                    searchEditText.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                            searchEditText.clearFocus();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                });

        // Focusing the search field expands the sheet, but only from the collapsed state.
        binding.searchView.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                });

        // Empty text clears the keyword, leaves search mode and goes back to the nearby results.
        // Any other text turns on search mode, which makes showShops use type 3 rows, and runs a
        // keyword search.
        binding.searchView.setTextWatcherListener(
                new TextChangedListener() {
                    @Override
                    public void onTextChanged(
                            CharSequence charSequence, int i, int i1, int i2) {
                        String keyword = searchEditText.getText().toString();
                        if (TextUtils.isEmpty(keyword)) {
                            viewModel.setKeyword("");
                            viewModel.setSearching(false);
                            viewModel.forwardNearby();
                        } else {
                            viewModel.setSearching(true);
                            viewModel.searchKeyword(keyword);
                        }
                    }
                });
        // The clear button follows the keyword kept in the view model, so it is correct when the
        // view is rebuilt with a keyword already set.
        binding.searchView.setClearButtonVisible(!StringUtils.isEmpty(viewModel.getKeyword()));

        // Restores the dimming and margin from the saved offset before the user moves the sheet.
        applySheetOffset();

        // Moves the camera back to the last stored location, if there is one, when the view is
        // recreated.
        if (viewModel.getLocation() != null) {
            moveCamera(viewModel.getLocation());
        }

        // Observed with the view lifecycle owner, so delivery stops when the view is destroyed and
        // starts again with the next view.
        viewModel.getShops().observe(getViewLifecycleOwner(), this::onShopsChanged);
    }

    @Override
    protected void trackPageStart() {}

    @Override
    protected void trackPageEnd() {}

    @Override
    public void onStatusUpdate(String s, int i, String s1) {}

    /**
     * The location button is registered with this listener; only a view with the id location
     * starts locating.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.location) {
            moveToMyLocation();
        }
    }

    /**
     * Detaches the search view listeners and the map gesture listener so they no longer call into
     * this fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        binding.searchView.setOnFocusChangeListener(null);
        binding.searchView.setTextWatcherListener(null);
        map.removeTencentMapGestureListener(gestureListener);
        super.onDestroyView();
    }

    /**
     * A successful fix stops updates, so each request yields one fix. It is stored both as the
     * default location, which the seat marker uses, and as the current search location, and then
     * searched. Any error falls back to a nearby search.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error == TencentLocation.ERROR_OK) {
            locationServer.stopLocationUpdates();
            LatLng lat = new LatLng(location.getLatitude(), location.getLongitude());
            viewModel.setDefaultLocation(lat);
            viewModel.setLocation(lat);
            moveCamera(lat);
            viewModel.searchAt(lat);
        } else {
            viewModel.searchNearby();
        }
    }

    /**
     * In locating mode the fragment pops back. Otherwise Back sends the user to the home screen
     * instead of leaving this screen.
     */
    @Override
    protected void goBack() {
        if (viewModel.isLocating()) {
            navigateBack();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_map;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen as the login source in the shared view model.
        navViewModel.setLoginSource(R.id.shop_map_fragment);
        // If the permission was missing at the last record but is held now, updates start right
        // away; every other case goes through requestLocation.
        if (!locationViewModel.isPermissionGranted()
                && ContextCompat.checkSelfPermission(
                                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            locationServer.startLocationUpdates();
        } else {
            requestLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records the permission state when leaving, so the next onResume can notice a grant made
        // in the system settings meanwhile.
        locationViewModel.setPermissionGranted(
                ContextCompat.checkSelfPermission(
                                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED);
    }
}

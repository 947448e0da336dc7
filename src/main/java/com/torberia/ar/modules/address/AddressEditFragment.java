/*
 * Form page that adds, edits or deletes a shipping address. setupViewModel observes the save and
 * delete results and binds the ADDRESS_INFO and ADDRESS_ID arguments, and initToolbar listens for
 * picks handed back through saved state by the nearby search and district pages. On success the
 * address and the view model's mode go back to the previous page under ADDRESS_INFO before
 * navigating back. The order confirm page's chosen address is cleared or replaced there when it is
 * the one affected. The location button needs device location on and the fine-location permission
 * before it opens the nearby search page.
 */
package com.torberia.ar.modules.address;

import app.address.AddressEditViewModel;
import app.base.BaseFragment;
import app.base.Logger;
import app.databinding.FormBinding;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.AddressInfo;
import com.torberia.ar.modules.base.model.District;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.SearchData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.DialogUtils;
import com.torberia.ar.modules.base.utils.LocationUtils;

/**
 * 添加或编辑收货地址
 */
public class AddressEditFragment extends BaseFragment<FormBinding, AddressEditViewModel> implements View.OnClickListener {

    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment is created; each launch reports to onPermissionResult.
     */
    private ActivityResultLauncher<String> permissionLauncher;

    public AddressEditFragment() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
    }

    /**
     * Receives the result of requestDelete; on success it sends the address and the current mode
     * back under ADDRESS_INFO and closes the page.
     */
    private void onAddressUpdated(ResourceData<Object> resourceData) {
        if (resourceData.getStatus() == Status.SUCCESS) {
            AddressInfo addressInfo = viewModel.getAddress();
            Logger.debug("handleRefresh--->" + addressInfo.getId());
            Bundle back = new Bundle();
            back.putParcelable("ADDRESS", addressInfo);
            back.putInt("EDIT_TYPE", viewModel.getMode());
            setPreviousResult("ADDRESS_INFO", back);
            // getTimestamp is the ADDRESS_ID argument, the address the order confirm page has chosen;
            // only that page passes it, so it is on the back stack (getBackStackEntry throws if not).
            if (addressInfo.getId() == viewModel.getTimestamp() && getNavController().getPreviousBackStackEntry() != null) {
                //该地址是订单确认页选中的地址时，清空该页的收货地址
                getNavController().getBackStackEntry(R.id.order_confirm_fragment).getSavedStateHandle().set("ADDRESS_INFO", null);
            }
            navigateBack();
        } else {
            // Loading and error states go to the base class and the page stays open.
            handleResourceStatus(resourceData);
        }

    }

    private void onAddressSaved(ResourceData<Integer> integerData) {
        if (integerData.getStatus() == Status.SUCCESS) {
            AddressInfo addressInfo;
            // Mode 1 is a new address, so the form is turned into an AddressInfo and given the id
            // carried in the result data; other modes update the address from the form.
            if (viewModel.getMode() == 1) {
                addressInfo = viewModel.createAddressFromForm();
                addressInfo.setId(integerData.getData());
            } else {
                addressInfo = viewModel.updateAddressFromForm();
            }
            Logger.debug("handleRefresh--->" + addressInfo.getId());
            Bundle back = new Bundle();
            back.putParcelable("ADDRESS", addressInfo);
            back.putInt("EDIT_TYPE", viewModel.getMode());
            setPreviousResult("ADDRESS_INFO", back);

            // Only an edit (mode 2) of the address the order confirm page chose writes the updated
            // address into that page's saved state, so that page shows the new details.
            if (addressInfo.getId() == viewModel.getTimestamp() && viewModel.getMode() == 2 && getNavController().getPreviousBackStackEntry() != null) {
                getNavController().getBackStackEntry(R.id.order_confirm_fragment).getSavedStateHandle().set("ADDRESS_INFO", addressInfo);
            }
            navigateBack();
        } else {
            handleResourceStatus(integerData);
        }
    }


    /**
     * A grant opens the nearby search page. When it is denied and no rationale would be shown, as
     * after the user chose not to be asked again, a dialog offers the app settings page, where the
     * permission can still be turned on.
     */
    private void onPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            navigateTo(R.id.address_auto_fragment);
        } else {
            boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (!shouldShow) {
                DialogUtils.createTitledConfirmDialog(requireContext(), getString(R.string.remind),
                        getString(R.string.permission_location_no_open), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    AppSettingsUtils.openAppSettings(requireActivity());
                                }
                            }
                        }).show();
            }
        }
    }


    private void requestLocation() {
        // Device location must be on first: if it is off, a dialog offers the system location
        // settings and the method returns without asking for permission.
        if (!LocationUtils.isLocationEnabled(requireContext())) {
            DialogUtils.createConfirmDialog(requireContext(), getString(R.string.label_open_location), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }
            }).show();
            return;
        }
        // With the permission already held, the search page opens at once; otherwise the launcher
        // asks for it and onPermissionResult continues.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            navigateTo(R.id.address_auto_fragment);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * {@link DistrictFragment}
     */
    private void onDistrictPicked(Bundle bundle) {
        // A level can be missing, as when the district page returns at a city with no counties, so
        // each missing level becomes an empty string.
        District district1 = (District) bundle.getParcelable("DISTRICT_LEVEL1");
        District district2 = bundle.getParcelable("DISTRICT_LEVEL2");
        District district3 = bundle.getParcelable("DISTRICT_LEVEL3");

        viewModel.setRegion(district1 != null ? district1.getFullName() : "", district2 != null ? district2.getFullName() : "", district3 != null ? district3.getFullName() : "");
        // Removing the key keeps the same pick from being handled again.
        removeSavedState("DISTRICT");
    }

    private void onSearchPicked(SearchData data) {
        if (data != null) {
            viewModel.setRegion(data.getProvince(), data.getCity(), data.getDistrict());
            // Every occurrence of each region name is cut from the full address; with Zhejiang,
            // Hangzhou and Xihu, "ZhejiangHangzhouXihu 12 Road" becomes " 12 Road".
            viewModel.setDetail(data.getAddress()
                    .replace(data.getProvince(), "")
                    .replace(data.getCity(), "")
                    .replace(data.getDistrict(), ""));
            removeSavedState("ADDRESS_SEARCH_DATA");
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        //observe save or update
        viewModel.getSaveResultLiveData().observe(this, this::onAddressSaved);
        //observe delete
        viewModel.getStatusLiveData().observe(this, this::onAddressUpdated);
        //resize for soft input
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //bind address
        Bundle bundle = getArguments();
        // ADDRESS_ID reads as 0 when absent. Without any arguments only the title is set. The
        // resize input mode set above is reset in onDestroyView.
        if (bundle != null) {
            AddressInfo info = bundle.getParcelable("ADDRESS_INFO");
            long id = bundle.getLong("ADDRESS_ID", 0L);
            viewModel.bindAddress(info, id);
        } else {
            viewModel.setTitle("添加收货地址");
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The status bar height becomes the toolbar's top padding, so the toolbar sits below the
        // status bar.
        int ps = DensityUtils.getStatusBarHeight(requireContext());
        binding.toolbar.setPadding(0, ps, 0, 0);
        binding.setClickHandler(this);
        binding.setViewModel(viewModel);
        //search addresses
        this.<SearchData>getSavedLiveData("ADDRESS_SEARCH_DATA").observe(getViewLifecycleOwner(),
                this::onSearchPicked);
        //region result
        this.<Bundle>getSavedLiveData("DISTRICT").observe(getViewLifecycleOwner(), this::onDistrictPicked);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location:
                requestLocation();
                break;
            case R.id.delete:
                // The delete request runs only from the positive button; its result arrives in
                // onAddressUpdated.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_MyTheme_MaterialAlertDialog);
                builder.setMessage(getString(R.string.label_delete_address))
                        .setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                viewModel.requestDelete();
                            }
                        })
                        .setNegativeButton(R.string.label_address_delete_or, null)
                        .create().show();
                break;
            case R.id.area_label:
                // The district page returns its pick under DISTRICT, which onDistrictPicked
                // handles.
                navigateTo(R.id.district_fragment);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts back the soft-input mode that setupViewModel changed to resize, so the change does
        // not outlive this view.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_edit;
    }
}

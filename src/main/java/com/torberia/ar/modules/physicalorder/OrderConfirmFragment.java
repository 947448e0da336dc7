/*
 * Shows the order confirmation list for the SKUs passed in the arguments, lets the user pick a
 * delivery mode, address, pickup shop and coupon, and submits the order. setupViewModel builds the
 * adapter, observes the view model's results and requests the order wrap. onOrderWrapLoaded binds
 * the wrap, fills the list and starts a one-shot location fix that is later passed to the shop
 * chooser. Choices made on other screens come back through the saved-state keys ADDRESS_INFO,
 * PRODUCT_COUPON and SHOP, are copied into the view model's shared VO objects, and are removed
 * once consumed. Address changes redraw only row 1, so the address row must stay at that position.
 */
package com.torberia.ar.modules.physicalorder;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.base.Logger;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.AddressInfo;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.OrderCreateWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.SkuInfo;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.LocationLifecycleServer;
import com.torberia.ar.modules.physicalorder.vo.AddressTypeVO;
import com.torberia.ar.modules.physicalorder.vo.OrderAddressVO;
import com.torberia.ar.modules.physicalorder.vo.OrderKeyValueVO;
import com.torberia.ar.modules.physicalorder.vo.OrderLeaveMessageVO;
import com.torberia.ar.modules.physicalorder.vo.OrderRightKeyValueVO;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;

import app.databinding.PhysicalOrderBinding;
import app.binder.OrderKeyValueAdapter;
import app.binder.OrderKeyValueRightAdapter;
import app.binder.OrderLeaveMessageAdapter;
import app.binder.AddressTypeAdapter;
import app.binder.OrderAddressAdapter;
import app.binder.OrderSpecAdapter2;
import app.binder.OrderAddressPackageAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import recycler.MultiTypeAdapter;

public class OrderConfirmFragment extends BaseFragment<PhysicalOrderBinding, OrderConfirmViewModel> implements View.OnClickListener, TencentLocationListener {

    MultiTypeAdapter adapter;
    /**
     * Lifecycle-bound location client created in setupViewModel with this fragment as listener;
     * onLocationChanged stops it after the first callback.
     */
    LocationLifecycleServer locationServer;


    /**
     * Opens the address screen in choose mode with the current address id; the picked address
     * comes back under ADDRESS_INFO and is handled by onAddressInfoChanged.
     */
    private void navigateToAddressChoose(OrderAddressVO orderAddressVO) {
        Bundle bundle = new Bundle();
        bundle.putLong("ADDRESS_ID", orderAddressVO.getAddressId());
        bundle.putBoolean("ADDRESS_CHOOSE", true);
        navigateToWithArgs(R.id.address_info_fragment, bundle);
    }



    /**
     * Observes PRODUCT_COUPON before leaving, so the coupon picked on the coupon screen goes
     * through applyCoupon on return. The current coupon and the SKUs travel with it, the SKUs
     * copied into an array because putParcelableArray takes a Parcelable array.
     */
    private void openProductCoupon() {
        this.<Coupon>getSavedLiveData("PRODUCT_COUPON")
                .observe(getViewLifecycleOwner(), this::applyCoupon);

        List<SkuInfo> skus = viewModel.getSkus();
        SkuInfo[] array = new SkuInfo[skus.size()];
        skus.toArray(array);

        Bundle bundle = new Bundle();
        bundle.putParcelable("PRODUCT_COUPON", viewModel.getCoupon());
        bundle.putParcelableArray("PRODUCT_SKU", array);
        navigateToWithArgs(R.id.product_coupon_fragment, bundle);
    }

    /**
     * A successful load copies the first address into the shared address VO, or clears the VO when
     * the list is empty, then redraws row 1; other statuses go to the base status handler.
     */
    private void onAddressLoaded(ResourceData<List<AddressInfo>> response) {
        if (response.getStatus() == Status.SUCCESS) {
            OrderAddressVO orderAddressVO = viewModel.getAddress();

            if (ListUtils.isNotEmpty(response.getData())) {
                AddressInfo addressInfo = response.getData().get(0);
                orderAddressVO.copy(addressInfo);
                adapter.notifyItemChanged(1);
            } else {
                orderAddressVO.clear();
                adapter.notifyItemChanged(1);
            }
        } else {
            handleResourceStatus(response);
        }
    }

    /**
     * viewModel.applyCoupon must run first so that getPayAmount returns the discounted total.
     * Example: a coupon price of 5 gives both coupon rows the value 5 formatted by
     * DecimalFormatUtils with the prefix -¥, raises each row's state counter by one (0 becomes 1),
     * and the real-pay row shows the new pay amount. Several rows change, so the whole list is
     * rebound.
     */
    private void applyCoupon(Coupon coupon) {
        viewModel.applyCoupon(coupon);
        DecimalFormat decimalFormat = DecimalFormatUtils.createDecimalFormat();
        Map<String, OrderKeyValueVO> items = viewModel.getKeyValueItems();
        OrderKeyValueVO couponItem = items.get("coupon");
        OrderKeyValueVO couponItem2 = items.get("couponItem");
        OrderKeyValueVO realItem = items.get("realItem");

        couponItem.setState(couponItem.getState() + 1);
        couponItem.setValue(decimalFormat.format(coupon.getPrice()));
        couponItem.setPrefix("-¥");

        couponItem2.setState(couponItem2.getState() + 1);
        couponItem2.setValue(decimalFormat.format(coupon.getPrice()));
        couponItem2.setPrefix("-¥");

        realItem.setState(realItem.getState() + 1);
        realItem.setValue(decimalFormat.format(viewModel.getPayAmount()));


        adapter.notifyDataSetChanged();

        // Removes the consumed coupon result from saved state.
        removeSavedState("PRODUCT_COUPON");
    }

    /**
     * On success the cart count is cleared, this screen is popped, and the pay screen opens.
     * Result code 202 shows a failure dialog whose OK button sets REFRESH for the previous screen
     * and pops back. Any other outcome goes to the base status handler.
     */
    private void onOrderCreated(ResourceData<Long> response) {
        if (response.getStatus() == Status.SUCCESS) {
            viewModel.clearCartCount();
            navigateBack();

            Bundle bundle = getArguments();
            // Reuses this fragment's own arguments, which must be non-null; setupViewModel already
            // read PRODUCT_SKU from them, so the SKU list also goes to the pay screen alongside
            // the new id, the amount and the current epoch milliseconds.
            bundle.putLong("ORDER_ID", response.getData());
            bundle.putDouble("ORDER_AMOUNT", viewModel.getPayAmount());
            bundle.putLong("ORDER_CREATE_TIME", new Date().getTime());
            navigateToWithArgs(R.id.order_physical_pay_fragment, bundle);
        } else if (response.getCode() == 202){
            new MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_MyTheme_MaterialAlertDialog)
                    .setTitle(R.string.label_create_order_fail)
                    .setMessage(R.string.label_create_order_fail_message)
                    .setPositiveButton(getString(R.string.label_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    setPreviousResult("REFRESH", true);
                                    navigateBack();
                                }
                            })
                    .create().show();
        } else {
            handleResourceStatus(response);
        }
    }

    /**
     * Does the same update as applyShop, but only for a successful load with non-null data; any
     * other result changes nothing.
     */
    private void onShopLoaded(ResourceData<Shop> response) {
        if (response.getStatus() == Status.SUCCESS && response.getData() != null) {
            OrderAddressVO orderAddressVO = viewModel.getAddress();
            orderAddressVO.setShopName(response.getData().getName());
            orderAddressVO.setShopAddress(response.getData().getAddress());
            orderAddressVO.setShopId(response.getData().getId());
            adapter.notifyItemChanged(1);
        }
    }

    /**
     * The view model's active state is true only for a successful load. Location updates start
     * only here, after the wrap arrives.
     */
    private void onOrderWrapLoaded(ResourceData<OrderCreateWrap> response) {
        viewModel.setActiveState(response.getStatus() == Status.SUCCESS);
        if (response.getStatus() == Status.SUCCESS) {
            requestLocation();
            OrderCreateWrap order = response.getData();
            viewModel.bindOrderWrap(order);
            adapter.submitList(viewModel.getItems());
        } else {
            handleResource(adapter, response);
        }
    }

    /**
     * Applies the shop picked on the shop chooser, returned under SHOP, to the address VO and
     * redraws row 1.
     */
    private void applyShop(Shop shop) {
        OrderAddressVO orderAddressVO = viewModel.getAddress();
        orderAddressVO.setShopName(shop.getName());
        orderAddressVO.setShopAddress(shop.getAddress());
        orderAddressVO.setShopId(shop.getId());
        adapter.notifyItemChanged(1);
    }

    /**
     * Retry hook for the adapter's error row; the re-requested wrap lands in onOrderWrapLoaded
     * again.
     */
    private void onRefreshClick(View view) {
        viewModel.requestOrderWrap();
    }

    /**
     * Linker for the address row. The index is ignored; delivery type 0 picks OrderAddressAdapter
     * and 1 picks OrderAddressPackageAdapter, in the order they are passed to `to`.
     */
    private static int getDeliveryTypeOf(int index, OrderAddressVO model) {
        return model.getDeliveryType();
    }



    /**
     * Dispatches row clicks by the clicked view's id; the position is unused and unlisted ids are
     * ignored.
     */
    public void onItemClicked(View view, int position) {
        switch (view.getId()) {
            case R.id.address:
            case R.id.empty:
                navigateToAddressChoose(viewModel.getAddress());
                break;
            case R.id.item:
                openProductCoupon();
                break;
            case R.id.express_delivery:
                // Sets type 0 on both the address-type row and the address VO so they agree with
                // the linker. The delivery row's label changes too, so the whole list is rebound.
                viewModel.getAddressType().setType(0);
                viewModel.getAddress().setDeliveryType(0);
                viewModel.getKeyValueItems().get("delivery").setValue("快递配送");
                adapter.notifyDataSetChanged();
                break;
            case R.id.package_deliver:
                // Mirrors the case above with type 1, which switches the address row to the
                // package binder.
                viewModel.getAddressType().setType(1);
                viewModel.getAddress().setDeliveryType(1);
                viewModel.getKeyValueItems().get("delivery").setValue("艾灸馆自提");
                adapter.notifyDataSetChanged();
                break;
            case R.id.address_package:
            case R.id.empty_package:
                // Observes SHOP before leaving so the chosen shop is applied on return. DATA
                // carries whatever location the view model holds, which is unchanged if no fix has
                // arrived yet.
                this.<Shop>getSavedLiveData("SHOP")
                        .observe(getViewLifecycleOwner(), this::applyShop);

                Bundle bundle = new Bundle();
                bundle.putParcelable("DATA", viewModel.getLocation());
                navigateToWithArgs(R.id.order_choose_shop, bundle);
                break;
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // Updates are started later by requestLocation, not here.
        locationServer = new LocationLifecycleServer(getLifecycle(), this, false);
        // The soft-input mode is set on the activity window, so onDestroyView must switch it back.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Bundle bundle = getArguments();
        // Arguments must be present and carry PRODUCT_SKU; a missing bundle throws here.
        ArrayList<SkuInfo> array = bundle.getParcelableArrayList("PRODUCT_SKU");
        viewModel.setSkus(array);

        // The adapter built here is attached to the RecyclerView in initToolbar, so it must exist
        // before that runs.
        adapter = new MultiTypeAdapter();
        adapter.setOnItemClickListener(this::onItemClicked);
        adapter.setOnRetryListener(this::onRefreshClick);
        adapter.register(OrderKeyValueVO.class, new OrderKeyValueAdapter(3));
        adapter.register(OrderSpecVO.class, new OrderSpecAdapter2(3));
        adapter.register(OrderLeaveMessageVO.class, new OrderLeaveMessageAdapter());
        adapter.register(OrderRightKeyValueVO.class, new OrderKeyValueRightAdapter());
        adapter.register(AddressTypeVO.class, new AddressTypeAdapter());
        adapter.registerMulti(OrderAddressVO.class)
                .to(new OrderAddressAdapter(3), new OrderAddressPackageAdapter(3))
                .withLinker(OrderConfirmFragment::getDeliveryTypeOf);

        // These observers use the fragment as owner, not the view owner, so they stay registered
        // while the view is recreated.
        viewModel.getOrderCreateResult()
                .observe(this, this::onOrderCreated);
        viewModel.getAddressResult()
                .observe(this, this::onAddressLoaded);
        viewModel.getOrderWrapResult()
                .observe(this, this::onOrderWrapLoaded);
        viewModel.getShopResult()
                .observe(this, this::onShopLoaded);

        viewModel.requestOrderWrap();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        // Pads the toolbar by the status-bar height so its content sits below the status bar.
        int statusBarHeight = DensityUtils.getStatusBarHeight(requireContext());
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0);

        binding.recyclerView.addItemDecoration(new ConfirmItemDecoration());
        binding.recyclerView.setAdapter(adapter);//RecyclerView绑定适配器

        // Results from screens opened here come back through these saved-state keys for as long as
        // the view lives.
        this.<AddressInfo>getSavedLiveData("ADDRESS_INFO")
                .observe(getViewLifecycleOwner(), this::onAddressInfoChanged);

        this.<Coupon>getSavedLiveData("PRODUCT_COUPON")
                .observe(getViewLifecycleOwner(), this::applyCoupon);

        this.<Shop>getSavedLiveData("SHOP")
                .observe(getViewLifecycleOwner(), this::applyShop);

        binding.setViewModel(viewModel);
        binding.setClickHandler(this);
    }

    /**
     * A non-null address replaces the shared VO's contents and redraws row 1; null clears the VO
     * without a redraw. The key is removed in both cases.
     */
    private void onAddressInfoChanged(AddressInfo addressInfo) {
        if (addressInfo != null) {
            Logger.debug("data-->"+addressInfo.getDetail());
            viewModel.getAddress().copy(addressInfo);
            adapter.notifyItemChanged(1);
        } else {
            viewModel.getAddress().clear();
        }
        removeSavedState("ADDRESS_INFO");
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled. The shop check runs before the address check, so at
        // most one toast shows, and the order is requested only when both checks pass.
        if (v.getId() == R.id.ok_btn) {
            if (viewModel.isShopMissing()) {
                showToast("请选择自提店铺");
                return;
            }
            if (viewModel.isAddressMissing()) {
                showToast("请添加收货地址");
                return;
            }
            viewModel.requestOrderCreate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the activity window to ADJUST_NOTHING when the view goes, replacing the pan mode
        // set in setupViewModel.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Gives every row 16dp side insets, plus 10dp above the first row and 100dp below the last. A
     * single row at position 0 is also the last row, so it gets the bottom space and no top space.
     */
    static class ConfirmItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Pixel sizes are computed once, when the decoration is built.
         */
        int bottomSpacing = DensityUtils.dpToPx(100);
        int topSpacing = DensityUtils.dpToPx(10);
        int sideSpacing = DensityUtils.dpToPx(16);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.set(sideSpacing, 0, sideSpacing, bottomSpacing);
            } else if (position == 0){
                outRect.set(sideSpacing, topSpacing, sideSpacing, 0);
            } else {
                outRect.set(sideSpacing, 0, sideSpacing, 0);
            }
        }

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Error 0 means a fix was obtained. Updates stop on either outcome, so one callback ends
        // the request, and only a success stores the position for the shop chooser.
        if (error == 0) {
            locationServer.stopLocationUpdates();
            LatLng latLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            viewModel.setLocation(latLng);
        } else {
            locationServer.stopLocationUpdates();
        }
    }

    /**
     * Status callbacks are ignored.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_confirm;
    }

    /**
     * Starts updates only when fine location is already granted. No permission prompt is shown
     * here, so without the permission the shop chooser gets no new location.
     */
    private void requestLocation(){
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locationServer.startLocationUpdates();
        }
    }

}

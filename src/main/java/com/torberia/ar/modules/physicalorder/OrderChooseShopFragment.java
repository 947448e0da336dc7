/*
 * Lets the user pick a shop for an order, either from a list that the view model loads for the
 * location passed in "DATA" or from a keyword search. setupViewModel builds one adapter that
 * renders notice rows, empty and network states, and shops in four layouts chosen by each shop's
 * viewType. It then subscribes to both LiveData sources and requests the initial list. Typing a
 * keyword searches, and clearing the box reloads the initial list; search results that arrive
 * while the box is empty are ignored. Tapping a shop row stores it as the "SHOP" result for the
 * previous screen and navigates back.
 */
package com.torberia.ar.modules.physicalorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.OrderShop;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.Status;
import app.login.ui.ListDividerDecoration;
import com.torberia.ar.modules.base.utils.TextChangedListener;
import com.torberia.ar.vo.BaseVO;
import com.torberia.ar.vo.EmptyVO;
import com.torberia.ar.vo.NetworkStateVO;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.binder.NoLocationAdapter;
import app.databinding.SearchListBinding;
import app.shop.adapter.EmptySearchAdapter;
import app.shop.adapter.ShopListAdapter;
import app.shop.adapter.ShopMapAdapter;

import adapter.NetworkStateAdapter;
import binders.NearbyShopAdapter;
import binders.SearchShopAdapter;
import recycler.MultiTypeAdapter;

/**
 * 选择常用或附近的艾灸馆
 */
public class OrderChooseShopFragment extends BaseFragment<SearchListBinding, NearbyShopViewModel> {
    MultiTypeAdapter shopAdapter;

    private void onShopsLoaded(ResourceData<OrderShop> data) {
        // On success, each shop gets a viewType from isUsual, a notice row goes first when the
        // location is unknown or nothing is nearby, and the list is submitted; other statuses go
        // to handleResource.
        if (data.getStatus() == Status.SUCCESS) {
            List items = new ArrayList();
            OrderShop orderShop = data.getData();
            List<Shop> shops = orderShop.getShop();
            for (int i = 0; shops != null && i < shops.size(); i++) {
                Shop shop = shops.get(i);
                shop.setDesc("点击选择");
                // isUsual values 0, 1 and 2 map to the same view type; any other value leaves the
                // shop's existing viewType unchanged.
                if (shop.getIsUsual() == 1) {
                    shop.setViewType(1);
                } else if (shop.getIsUsual() == 2) {
                    shop.setViewType(2);
                } else if (shop.getIsUsual() == 0) {
                    shop.setViewType(0);
                }
            }
            // A longitude of exactly 0 counts as no location, and a positive longitude with
            // hasShop 0 gets the 20 km notice; a negative longitude adds neither notice.
            if (viewModel.getLongitude() == 0) {
                BaseVO vo = new BaseVO();
                vo.setText("无法获取当前位置信息，为你呈现所有艾灸馆");
                items.add(vo);
            } else if (viewModel.getLongitude() > 0 && orderShop.getHasShop() == 0) {
                BaseVO vo = new BaseVO();
                vo.setText("附近20公里没有艾灸馆，为你呈现所有艾灸馆");
                items.add(vo);
            }
            if (shops != null) {
                items.addAll(shops);
            }
            shopAdapter.submitList(items);
        } else {
            handleResource(shopAdapter, data);
        }
    }

    private void onNearbyShopsLoaded(ResourceData<List<Shop>> data) {
        // Search results that arrive after the box was cleared are dropped, so the full list stays.
        if (TextUtils.isEmpty(binding.searchView.getEditText().getText())) {
            return;
        }
        if (data.getStatus() == Status.SUCCESS) {
            List<Shop> shops = data.getData();
            for (int i = 0; shops != null && i < shops.size(); i++) {
                Shop shop = shops.get(i);
                shop.setDesc("点击选择");
                // Every search result gets view type 3, which picks SearchShopAdapter, the fourth
                // binder in the bind list.
                shop.setViewType(3);
            }
            shopAdapter.submitList(shops);
        } else {
            handleResource(shopAdapter, data);
        }
    }

    /**
     * Returns an index into the binders given to bind in setupViewModel: 0 NearbyShopAdapter, 1
     * ShopMapAdapter, 2 ShopListAdapter, 3 SearchShopAdapter.
     */
    private static int getShopViewType(int position, Shop shop) {
        return shop.getViewType();
    }

    private void onShopItemClick(View v, int position) {
        int id = v.getId();
        // Only a tap on the row or on its desc view selects; the item at that position is cast to
        // Shop and handed back under the key "SHOP".
        if (id == R.id.desc || id == R.id.item) {
            Shop shop = (Shop) shopAdapter.getItems().get(position);
            setPreviousResult("SHOP", shop);
            navigateBack();
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        shopAdapter = new MultiTypeAdapter();
        shopAdapter.setOnItemClickListener(this::onShopItemClick);
        // BaseVO rows are the location notices built in onShopsLoaded.
        shopAdapter.register(BaseVO.class, new NoLocationAdapter());
        shopAdapter.register(EmptyVO.class, new EmptySearchAdapter());
        shopAdapter.register(NetworkStateVO.class, new NetworkStateAdapter());
        shopAdapter.registerOneToMany(Shop.class)
                .bind(new NearbyShopAdapter(), new ShopMapAdapter(), new ShopListAdapter(), new SearchShopAdapter())
                .linkViewType(OrderChooseShopFragment::getShopViewType);
        viewModel.getOrderShopData().observe(this, this::onShopsLoaded);
        viewModel.getShopListData().observe(this, this::onNearbyShopsLoaded);
        // The location is set before the first request, so the view model's longitude is in place
        // when onShopsLoaded checks it.
        LatLng latLng = getArguments().getParcelable("DATA");
        viewModel.setLocation(latLng);
        viewModel.requestOrderShop();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(requireContext()));
        binding.recyclerView.setAdapter(shopAdapter);
        EditText editText = binding.searchView.getEditText();
        editText.setHint("搜索艾灸馆名称");
        binding.searchView.setTextWatcherListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = editText.getText().toString();
                // An empty box reloads the initial list instead of searching for an empty keyword.
                if (TextUtils.isEmpty(keyword)) {
                    viewModel.requestOrderShop();
                } else {
                    viewModel.searchShops(keyword);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_choose_shop;
    }
}

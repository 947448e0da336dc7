/*
 * Holds a longitude and latitude and exposes two LiveData streams: one for the order shop and one
 * for a keyword shop search. Each stream is rebuilt through switchMap whenever its trigger is set.
 * Call setLocation before requestOrderShop or searchShops, because the loaders read the
 * coordinates at the moment the trigger fires, and both coordinates stay 0.0 until then.
 */
package com.torberia.ar.modules.physicalorder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.torberia.ar.modules.base.model.OrderShop;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.shop.ShopRepository;

import app.state.AppViewModel;

import java.util.List;

public class NearbyShopViewModel extends AppViewModel {

    private ShopRepository shopRepository = new ShopRepository();

    private MutableLiveData<Integer> orderShopTrigger = new MutableLiveData<>();

    private MutableLiveData<String> keywordTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<OrderShop>> orderShopData;

    private LiveData<ResourceData<List<Shop>>> shopListData;

    private double longitude;
    private double latitude;

    public NearbyShopViewModel() {
        // switchMap moves to the new repository LiveData on each trigger value, so observers only
        // get the result of the latest request.
        orderShopData = Transformations.switchMap(orderShopTrigger,this::loadOrderShop);
        shopListData = Transformations.switchMap(keywordTrigger,this::loadShops);
    }

    /**
     * The index value is not used; the trigger only asks for a reload with the current
     * coordinates.
     */
    private LiveData loadOrderShop(Integer index) {
        return shopRepository.fetchOrderShops(longitude,latitude);
    }

    private LiveData loadShops(String keyword) {
        return shopRepository.searchShops(longitude,latitude,keyword);
    }

    public LiveData<ResourceData<OrderShop>> getOrderShopData() {
        return orderShopData;
    }

    public LiveData<ResourceData<List<Shop>>> getShopListData() {
        return shopListData;
    }

    public void requestOrderShop() {
        // A constant works because setValue dispatches even when the value is unchanged, so each
        // call starts a new fetch.
        orderShopTrigger.setValue(1);
    }

    public void searchShops(String keyword) {
        // Blank keywords are dropped, and the previous search result stays in shopListData.
        if (StringUtils.isBlank(keyword)) {
            return;
        }
        keywordTrigger.setValue(keyword);
    }

    public void setLocation(LatLng location) {
        // A null location keeps the previous coordinates, or 0.0 if none were ever set.
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
    }

    public double getLongitude() {
        return longitude;
    }
}

/*
 * Loads and holds one shop's detail page. setShopInfo stores the id and coordinates that
 * requestShopDetail sends through ShopRepository. Its callback publishes a ShopDetail and a
 * service list through LiveData and fills the bindable fields for opening hours, order total and
 * refund time. getWalkingRoute needs a loaded ShopDetail and a location from setLatLngLocation. It
 * asks Tencent route search for a driving plan and writes a distance text into locationDesc.
 * Setters of bindable values call notifyPropertyChanged so that bound views re-read their getters.
 */
package com.torberia.ar.modules.shop;

import android.location.Location;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.torberia.ar.BR;
import com.torberia.ar.modules.base.XLog;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.ShopDetail;
import com.torberia.ar.modules.base.model.ShopService;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.JsonObjectToJavaBean;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 店铺详情ViewModel
 */
public class ShopDetailViewModel extends ObservableViewModel {
    MutableLiveData<List<ShopService>> services = new MutableLiveData<>();
    MutableLiveData<ShopDetail> shopDetail = new MutableLiveData<>();
    ShopRepository shopRepository = new ShopRepository(this);
    /**
     * Set by setShopInfo. This id and the two coordinates below are sent with the detail request,
     * so setShopInfo must run before requestShopDetail.
     */
    long shopId;
    double longitude;
    double latitude;
    String serviceTime;
    /**
     * Filled only from the "service" block of the detail response; getRefundTime divides
     * refundTime by 60 before exposing it.
     */
    int total;
    int refundTime;
    //店铺距离地址
    String locationDesc;
    //定位
    LatLng latLngLocation;
    //是否显示工具条
    boolean isToolbarShow;

    public void setShopInfo(long shopId, double longitude, double latitude) {
        this.shopId = shopId;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void requestShopDetail() {
        // Results arrive in a callback, and the "shop" and "service" blocks are handled
        // independently, so a response may update either one, both or neither.
        shopRepository.getShopDetail(longitude, latitude, shopId, new RequestCallback<Map>() {
            @Override
            public void onSuccess(Map result) {
                // A null result updates nothing, not even the BR.name notification at the end.
                if (result == null) {
                    return;
                }
                if (result.containsKey("shop")) {
                    Map<String, Object> map = (Map<String, Object>) result.get("shop");
                    ShopDetail shopDetail = JsonObjectToJavaBean.convertMap(map, ShopDetail.class);
                    if (shopDetail != null) {
                        // The id is overwritten with the requested shopId, whatever the parsed map
                        // contained.
                        shopDetail.setId(shopId);
                        ShopDetailViewModel.this.shopDetail.setValue(shopDetail);
                        // For example, a start of "09:00" and an end of "18:00" give
                        // "09:00-18:00". setServiceTime already notifies BR.morning, and the next
                        // line notifies it again.
                        setServiceTime(String.format("%s-%s", shopDetail.getBusinessStart(), shopDetail.getBusinessEnd()));
                        notifyPropertyChanged(BR.morning);
                        notifyPropertyChanged(BR.orderAmount);
                    }
                }

                if (result.containsKey("service")) {
                    Map<String, Object> map = (Map<String, Object>) result.get("service");
                    // total and refund_time are read only when "detail" is present. The casts need
                    // both values to be Double, and (int) truncates, so 3.9 becomes 3.
                    if (map.containsKey("detail")) {
                        double total = (double) map.get("total");
                        double refundTime = (double) map.get("refund_time");
                        List<ShopService> services = JsonObjectToJavaBean.convertMap((List<Map<String, Object>>) map.get("detail"), new TypeToken<List<ShopService>>() {
                        }.getType());
                        ShopDetailViewModel.this.services.setValue(services);
                        ShopDetailViewModel.this.setTotal((int) total);
                        ShopDetailViewModel.this.setRefundTime((int) refundTime);
                    }
                }
                // Sent for every non-null result, even one with neither key.
                notifyPropertyChanged(BR.name);

            }
        });
    }

    // 规划驾车路线，并显示与店铺的距离和耗时
    public void getWalkingRoute() {
        // Both shopDetail's value and latLngLocation are dereferenced without checks, so the
        // detail must be loaded and a location set before calling.
        Shop shop = shopDetail.getValue();
        //起点数据
        LatLng from = new LatLng();
        from.setLongitude(shop.getLongitude());
        from.setLatitude(shop.getLatitude());
        //终点数据
        LatLng to = new LatLng();
        to.setLongitude(latLngLocation.getLongitude());
        to.setLatitude(latLngLocation.getLatitude());
        // The route runs from the shop to the user's location.
        DrivingParam param = new DrivingParam(from, to);
        param.roadType(DrivingParam.RoadType.ON_MAIN_ROAD_BELOW_BRIDGE);
        param.heading(90);
        param.accuracy(30);
        TencentSearch search = new TencentSearch(ContextHolder.getContext());
        search.getRoutePlan(param, new HttpResponseListener<DrivingResultObject>() {
            @Override
            public void onSuccess(int i, DrivingResultObject drivingResultObject) {
                if (drivingResultObject == null) {
                    XLog.d("drivingResultObject == null");
                    return;
                }
                float[] results = new float[1];
                // distanceBetween writes the straight-line metres into results[0]. latLngLocation
                // is read when the callback runs, not when the request was made.
                Location.distanceBetween(shop.getLatitude(), shop.getLongitude(), latLngLocation.getLatitude(), latLngLocation.getLongitude(), results);
                // Only the first route is used. With no routes, locationDesc keeps its old value.
                for (DrivingResultObject.Route route : drivingResultObject.result.routes) {
                    // For example, 1234.5 m straight and a route distance of 2500 format as 1.23
                    // and 2.50; the duration prints with no decimals.
                    String locationDesc = String.format(Locale.CHINA,
                            "距您直线%.2f公里,驾车%.2f公里,约%.0f分钟",
                            results[0] / 1000f, (route.distance / 1000f),
                            route.duration);
                    setLocationDesc(locationDesc);
                    break;
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                XLog.e("onFailure == " + s);
                // The listener may pass a null throwable, so only the message is logged in that
                // case.
                if (throwable == null) {
                    return;
                }
                XLog.e("onFailure == " + throwable.getMessage());
            }
        });

    }


    public MutableLiveData<List<ShopService>> getServices() {
        return services;
    }

    /**
     * Replaces the LiveData instance, so observers attached to the previous one stop receiving
     * updates.
     */
    public void setServices(MutableLiveData<List<ShopService>> services) {
        this.services = services;
    }

    public MutableLiveData<ShopDetail> getShopDetail() {
        return shopDetail;
    }

    public void setShopDetail(MutableLiveData<ShopDetail> shopDetail) {
        this.shopDetail = shopDetail;
    }

    /**
     * Returns null until requestShopDetail has succeeded with a "shop" block.
     */
    @Bindable
    public ShopDetail getShop() {
        return shopDetail.getValue();
    }


    @Bindable
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
        // Setting the total refreshes views bound to BR.orderData.
        notifyPropertyChanged(BR.orderData);
    }

    @Bindable
    public int getRefundTime() {
        // Integer division, so a stored 150 returns 2.
        return refundTime / 60;
    }

    public void setRefundTime(int refundTime) {
        this.refundTime = refundTime;
        // Setting the refund time refreshes views bound to BR.img.
        notifyPropertyChanged(BR.img);
    }

    @Bindable
    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
        notifyPropertyChanged(BR.morning);
    }

    @Bindable
    public String getTitle() {
        ShopDetail shopDetail = getShop();
        if (shopDetail == null) {
            // An empty title is shown while no detail is loaded.
            return "";
        }
        return shopDetail.getName();
    }

    @Bindable
    public String getLocationDesc() {
        return locationDesc;
    }

    public void setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
        // Setting the text refreshes views bound to BR.contact.
        notifyPropertyChanged(BR.contact);
    }

    public LatLng getLatLngLocation() {
        return latLngLocation;
    }

    public void setLatLngLocation(LatLng latLngLocation) {
        // Stored without notifying bindings; getWalkingRoute reads it.
        this.latLngLocation = latLngLocation;
    }

    public boolean isToolbarShow() {
        return isToolbarShow;
    }

    public void setToolbarShow(boolean toolbarShow) {
        isToolbarShow = toolbarShow;
    }
}

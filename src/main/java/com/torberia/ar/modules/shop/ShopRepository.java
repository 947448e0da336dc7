/*
 * Builds query maps and calls AppApi endpoints for shops, services, comments and time slots,
 * wrapping each call in LiveData of ResourceData through the BaseRepository helpers. Most detail
 * calls use observeResponseWithLoading with true. The list calls for order shops, nearby shops and
 * search use plain observeResponse. fetchAvailableShopTimes also compresses already-taken slots
 * into per-timestamp counts before sending them as excluded_id.
 */
package com.torberia.ar.modules.shop;

import androidx.lifecycle.LiveData;

import com.torberia.ar.modules.base.model.Comment;
import com.torberia.ar.modules.base.model.ExcludedShopTime;
import com.torberia.ar.modules.base.model.OrderShop;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.ShopDetailWrap;
import com.torberia.ar.modules.base.model.ShopIntroModel;
import com.torberia.ar.modules.base.model.ShopServiceDetail;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.model.ShopTimeWrap;
import com.torberia.ar.modules.base.utils.DateUtils;

import app.network.BaseRepository;

import api.AppApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopRepository extends BaseRepository {

    public LiveData<ResourceData<OrderShop>> fetchOrderShops(double longitude, double latitude) {
        Map<String, Object> query = new HashMap<>();
        // Coordinates of 0 or less are sent as null. Example: longitude 0 and latitude 0 send both
        // as null.
        query.put("long", longitude > 0 ? longitude : null);
        query.put("lat", latitude > 0 ? latitude : null);
        return observeResponse(createService(AppApi.class).chooseShop(query));
    }


    //查询服务详情
    public LiveData<ResourceData<ShopServiceDetail>> fetchServiceDetail(long id) {
        return observeResponseWithLoading(createService(AppApi.class).getNewServiceDetail(id), true);
    }


    //查询评论
    public LiveData<ResourceData<List<Comment>>> fetchComments(long id, int rating) {
        return observeResponseWithLoading(createService(AppApi.class).getServiceComments(id, rating), true);
    }


    public LiveData<ResourceData<List<Shop>>> fetchNearbyShops(double longitude, double latitude) {
        Map<String, Object> query = new HashMap<>();
        // Same rule as fetchOrderShops: a non-positive coordinate is sent as null.
        query.put("long", longitude > 0 ? longitude : null);
        query.put("lat", latitude > 0 ? latitude : null);
        return observeResponse(createService(AppApi.class).getServerShop(query));
    }


    public LiveData<ResourceData<ShopDetailWrap>> fetchShopDetail(double longtude, double latitude, long id) {
        return observeResponseWithLoading(createService(AppApi.class).getShopInfo(longtude, latitude, id), true);
    }


    public LiveData<ResourceData<String>> fetchShopNotice(long shopId, int uid) {
        return observeResponseWithLoading(createService(AppApi.class).getShopEnvironmentAndService(shopId, uid), true);
    }


    public LiveData<ResourceData<ShopIntroModel>> fetchShopIntro(long shopId) {
        return observeResponseWithLoading(createService(AppApi.class).getShopInfoDetail(shopId), true);
    }


    /**
     * Counts slots by timestamp, converted to a string key. Each entry keeps the id of the first
     * slot seen and a yyyy-MM-dd date. Example: two slots at the same timestamp become one entry
     * with num 2. A null or all-null array sends an empty list. Entry order follows HashMap
     * iteration.
     */
    public LiveData<ResourceData<ShopTimeWrap>> fetchAvailableShopTimes(String date, long id, ShopTime[] shopTimes) {
        Map<String, ExcludedShopTime> timeCountMap = new HashMap<>();
        SimpleDateFormat format = DateUtils.createDateFormat("yyyy-MM-dd");
        for (int i = 0; shopTimes != null && i < shopTimes.length; i++) {
            if (shopTimes[i] == null) {
                continue;
            }
            if (timeCountMap.containsKey(shopTimes[i].getTimestamp() + "")) {
                ExcludedShopTime item = timeCountMap.get(shopTimes[i].getTimestamp() + "");
                item.setNum(item.getNum() + 1);
            } else {
                ExcludedShopTime timeExclude = new ExcludedShopTime();
                timeExclude.setNum(1);
                // The date is formatted with the pattern's formatter from DateUtils, not taken
                // from the date parameter.
                timeExclude.setDate(format.format(new Date(shopTimes[i].getTimestamp())));
                timeExclude.setId(shopTimes[i].getId());
                timeCountMap.put(shopTimes[i].getTimestamp() + "", timeExclude);
            }

        }

        List<ExcludedShopTime> timeList = new ArrayList<>();
        if (timeCountMap.keySet() != null) {
            for (String key : timeCountMap.keySet()) {
                timeList.add(timeCountMap.get(key));
            }
        }

        Map<String, Object> query = new HashMap<>();
        query.put("date", date);
        query.put("id", id);
        query.put("excluded_id", timeList);
        return observeResponseWithLoading(createService(AppApi.class).getNewShopTime(query), true);
    }

    /**
     * Passes coordinates as they are, with no conversion to null, unlike the nearby queries.
     */
    public LiveData<ResourceData<List<Shop>>> searchShops(double longitude, double latitude, String keyword) {
        return observeResponse(createService(AppApi.class).searchShop(longitude, latitude, keyword));
    }
}

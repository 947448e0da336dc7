/*
 * Wraps AppApi calls for physical goods orders, refunds, logistics and shop lookup. Each call is
 * turned into LiveData of ResourceData by BaseRepository, some through observeResponse and others
 * through observeResponseWithLoading with true. Only payOrder changes the result before returning
 * it: it stamps the order id and pay type onto a successful PaySign. Callers get a fresh LiveData
 * per call, which is what the view models' switchMap triggers swap between.
 */
package com.torberia.ar.modules.physicalorder;

import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.LogisticsWrap;
import com.torberia.ar.modules.base.model.OrderPhysicalWrap;
import com.torberia.ar.modules.base.model.OrderSpecWrap;
import com.torberia.ar.modules.base.model.PaySign;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.SkuInfo;

import app.network.BaseRepository;
import api.AppApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderRepository extends BaseRepository {

    public LiveData<ResourceData<List<String>>> fetchReasons() {
        return observeResponse(this.createService(AppApi.class).getExpressCompany(0));
    }

    public LiveData<ResourceData<Long>> createOrder(long addressId, long couponId,
                                                     String remark, int deliveryType, long shopId,
                                                     List<SkuInfo> skuInfos) {
        // The request body is a map keyed by snake_case field names. The remark is sent as note,
        // and goods_info carries the SkuInfo list object itself.
        Map<String,Object> params = new ArrayMap<>();
        params.put("address_id",addressId);
        params.put("coupon_id",couponId);
        params.put("note",remark);
        params.put("goods_info",skuInfos);
        params.put("delivery_type",deliveryType);
        params.put("shop_id",shopId);
        return observeResponse(this.createService(AppApi.class).createGoodsOrder(params));
    }

    public LiveData<ResourceData<Integer>> submitExpressNo(long id, String expressNo, String company) {
        return observeResponseWithLoading(this.createService(AppApi.class).uploadRefundNum(id,expressNo,company),true);
    }

    public LiveData<ResourceData<Long>> fetchOrderResult(long orderId, String payType) {
        return observeResponseWithLoading(this.createService(AppApi.class).cancelGoodsOrder(orderId,payType),true);
    }

    /**
     * photos is null when the refund form had no images, and it is passed to the API unchanged.
     */
    public LiveData<ResourceData<Integer>> submitRefund(long orderId, String expressNo, String reason, String[] photos) {
        return observeResponseWithLoading(this.createService(AppApi.class).applyGoodsOrderRefund(orderId,expressNo,reason,photos),true);
    }

    public LiveData<ResourceData<Long>> fetchOrderDeadline(long orderId) {
        // Calls confirmGoodsOrder for the id; OrderListViewModel reaches this method through its
        // order-number trigger.
        return observeResponse(this.createService(AppApi.class).confirmGoodsOrder(orderId));
    }

    public LiveData<ResourceData<Integer>> resubmitRefund(long orderId, String expressNo, String reason, String[] photos) {
        return observeResponseWithLoading(this.createService(AppApi.class).requestGoodsOrderRefund(orderId,expressNo,reason,photos),true);
    }

    public LiveData<ResourceData<ArrayList<String>>> fetchReasonsByType(int type) {
        return observeResponse(this.createService(AppApi.class).getReason(type));
    }

    /**
     * page and orderType go straight to getGoodsOrder, and OrderListViewModel passes its current
     * orderStatus as orderType.
     */
    public LiveData<ResourceData<OrderPhysicalWrap>> fetchOrderPage(int page, int orderType) {
        return observeResponse(this.createService(AppApi.class).getGoodsOrder(page,orderType));
    }

    public LiveData<ResourceData<Shop>> fetchNearbyShops(double longitude, double latitude) {
        return observeResponse(this.createService(AppApi.class).getNearestShop(longitude,latitude));
    }

    public LiveData<ResourceData<PaySign>> payOrder(long id, String payType) {
        // Transformations.map runs on every emission. Only a SUCCESS result is changed, in place,
        // by attaching the id and pay type to its PaySign so observers have both when they start
        // payment. Other statuses pass through untouched.
        return Transformations.map(observeResponse(this.createService(AppApi.class).payGoodsOrder(id,payType)),data -> {
            switch (data.getStatus()) {
                case SUCCESS:
                    PaySign paySign = data.getData();
                    paySign.setOrderId(id);
                    paySign.setPayType(payType);
                    break;
            }
            return data;
        });
    }

    public LiveData<ResourceData<LogisticsWrap>> fetchLogistics(long id) {
        return observeResponseWithLoading(this.createService(AppApi.class).getLogisticsDetail(id),true);
    }

    public LiveData<ResourceData<OrderSpecWrap>> fetchOrderSpec(long id) {
        return observeResponse(this.createService(AppApi.class).getGoodsOrderDetail(id));
    }

    public LiveData<ResourceData<Integer>> fetchOrderStatusCount(long id) {
        // Calls orderGoodsAgain for the id; OrderListViewModel reaches this method through
        // requestCount.
        return observeResponse(this.createService(AppApi.class).orderGoodsAgain(id));
    }
}

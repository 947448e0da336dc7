/*
 * Wraps AppApi order calls into LiveData of ResourceData; each method creates the service and
 * passes the call to observeResponse. The order detail and both payment calls are then mapped with
 * Transformations.map, so successful results are patched in place before observers see them. The
 * detail gets its order id and per-service spacing. A PaySign gets the pay type and, for payOrder,
 * the order id. Results with any other status pass through unchanged.
 */
package app.order.viewmodel;

import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import api.AppApi;

import app.network.BaseRepository;

import com.torberia.ar.modules.base.model.OrderDetailWrap;
import com.torberia.ar.modules.base.model.OrderResult;
import com.torberia.ar.modules.base.model.OrderWrap;
import com.torberia.ar.modules.base.model.PaySign;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShopServiceOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderRepository extends BaseRepository {

    public LiveData<ResourceData<Long>> updateOrderPayType(long id, String payType) {
        return observeResponse(createService(AppApi.class).cancelSubscribeOrder(id, payType));
    }

    public LiveData<ResourceData<Long>> loadOrderTotal(long id) {
        return observeResponse(createService(AppApi.class).createUserCardOrder(id));
    }

    /**
     * Sends the shop id and the order list in one map under the keys id and order.
     */
    public LiveData<ResourceData<OrderResult>> submitOrder(final int shopId, final List<ShopServiceOrder> orders) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", shopId);
        params.put("order", orders);
        return observeResponse(createService(AppApi.class).createNewServiceOrder(params));
    }

    /**
     * The boolean is sent as 1 or 0, and the mapping copies the requested id onto the returned
     * order.
     */
    public LiveData<ResourceData<OrderDetailWrap>> getOrderDetail(final long orderId, boolean isHistory) {
        LiveData data = observeResponse(createService(AppApi.class).getOrderDetail(orderId, isHistory ? 1 : 0));
        return Transformations.map(data, input -> mapOrderDetail(orderId, (ResourceData) input));
    }

    /**
     * Same request as getOrderDetail, but without the id and spacing patching.
     */
    public LiveData<ResourceData<OrderDetailWrap>> getOrderDetailRaw(final long orderId, boolean isHistory) {
        return observeResponse(createService(AppApi.class).getOrderDetail(orderId, isHistory ? 1 : 0));
    }

    public LiveData<ResourceData<ArrayList<String>>> getCouponNames(int type) {
        return observeResponse(createService(AppApi.class).getReason(type));
    }

    public LiveData<ResourceData<OrderWrap>> getOrderPage(int status, int type, int page) {
        return observeResponse(createService(AppApi.class).getServerOrders(status, type, page));
    }

    /**
     * On success it expects non-null data, sets the requested id on the order and copies the
     * order's spacing onto each service. The loop condition stops at once if the order or the
     * service list is null, so a detail without an order leaves its services untouched.
     */
    private static ResourceData mapOrderDetail(long orderId, ResourceData resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                OrderDetailWrap orderDetail = (OrderDetailWrap) resource.getData();
                if (orderDetail.getOrder() != null) {
                    orderDetail.getOrder().setId(orderId);
                }

                for (int i = 0; (orderDetail.getOrder() != null && orderDetail.getService() != null) && i < orderDetail.getService().size(); i++) {
                    orderDetail.getService().get(i).setSpacing(orderDetail.getOrder().getSpacing());
                }
                break;
            default:
                break;
        }
        return resource;
    }

    /**
     * Stamps payType and orderId on a successful PaySign, while confirmPayment stamps only
     * payType.
     */
    public LiveData<ResourceData<PaySign>> payOrder(long orderId, String payType) {
        return Transformations.map(observeResponse(createService(AppApi.class).payCardOrder(orderId, payType)),
                input -> mapPaySign(payType, orderId, (ResourceData) input));
    }


    public LiveData<ResourceData<PaySign>> confirmPayment(long orderId, String payType) {
        return Transformations.map(observeResponse(createService(AppApi.class).paySubscribeOrder(orderId, payType)),
                input -> mapPayType(payType, (ResourceData) input));
    }

    private static ResourceData mapPaySign(String payType, long orderId, ResourceData resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                PaySign paySign = (PaySign) resource.getData();
                paySign.setPayType(payType);
                paySign.setOrderId(orderId);
                break;
            default:
                break;
        }
        return resource;
    }

    private static ResourceData mapPayType(String payType, ResourceData resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                PaySign paySign = (PaySign) resource.getData();
                paySign.setPayType(payType);
                break;
            default:
                break;
        }
        return resource;
    }

    public LiveData<ResourceData<String>> getPayInfo(long orderId, int payType) {
        return  observeResponse(createService(AppApi.class).applyOrderRefund(orderId, payType));
    }
}

/*
 * Maps each order operation onto a RequestCenter service call and hands that call, with its
 * callback, to BaseRepository.execute. Every request is bound to the view model given at
 * construction.
 */
package com.torberia.ar.modules.order;

import com.torberia.ar.modules.base.model.OrderWrap;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.network.http.basis.BaseRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.network.http.service.RequestCenter;

import java.util.Map;

public class OrderRepository extends BaseRepository {

    public OrderRepository(BaseViewModel viewModel) {
        super(viewModel);
    }

    /**
     * offset is passed straight to the service call, and OrderViewModel fills it with its page
     * number.
     */
    public void getServerOrder(int cate, int type, int offset, RequestCallback<OrderWrap> callback) {
        execute(getService(RequestCenter.class).getServerOrder(cate, type, offset), callback);
    }

    public void applyOrderRefund(long orderId, int reason, RequestCallback<String> callback) {
        execute(getService(RequestCenter.class).applyOrderRefund(orderId, reason), callback);
    }

    /**
     * isOld picks the endpoint: true uses getOrderInfo and false uses getOrderDetail, and both
     * report to the same Map callback.
     */
    public void getOrderDetail(long orderId, boolean isOld, RequestCallback<Map> callback) {
        if (isOld) {
            execute(getService(RequestCenter.class).getOrderInfo(orderId), callback);
        } else {
            execute(getService(RequestCenter.class).getOrderDetail(orderId), callback);
        }

    }
}

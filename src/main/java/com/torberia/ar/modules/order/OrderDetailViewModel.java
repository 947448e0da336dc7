/*
 * Loads one order's detail and its service items through OrderRepository, and keeps them in
 * fields, LiveData and bindable getters for the detail screen. A pending-payment order gets a
 * 15-minute payment countdown. An RxJava one-second timer drives the countdown, updating a
 * Calendar and the interval binding on every tick. When time runs out, by the timer or already on
 * load, the order is marked cancelled and orderStateUpdate is republished. orderId and
 * orderPaySuccess must be set before getOrderDetail is called.
 */
package com.torberia.ar.modules.order;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.torberia.ar.BR;
import com.torberia.ar.modules.base.XLog;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderService;
import com.torberia.ar.modules.base.utils.JsonObjectToJavaBean;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.shop.constant.OrderState;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OrderDetailViewModel extends ObservableViewModel {

    OrderRepository orderRepository;

    long orderId;
    // 倒计时处理
    Calendar calendar;
    /**
     * Holds the countdown Calendar's millisecond value, updated on every tick through
     * setIntervalTime.
     */
    long intervalTime;
    Order orderData;
    /**
     * Set to true only when the timer completes, so observers can tell an automatic cancel apart
     * from an order that loaded already cancelled.
     */
    MutableLiveData<Boolean> autoCancel = new MutableLiveData<>();

    MutableLiveData<List<OrderService>> service=new MutableLiveData<>();

    int orderCreateFrom;
    boolean orderPaySuccess;//是否支付成功

    // 订单auto cancel，updata订单状态
    MutableLiveData<Integer> orderStateUpdate = new MutableLiveData<>();

    DecimalFormat df = DecimalFormatUtils.createDecimalFormat();

    public OrderDetailViewModel() {
        orderRepository = new OrderRepository(this);
    }

    public void getOrderDetail() {
        // The repository receives orderId and orderPaySuccess as they stand at call time.
        orderRepository.getOrderDetail(orderId,orderPaySuccess, new RequestCallback<Map>() {
            @Override
            public void onSuccess(Map map) {
                if (map == null) {
                    return;
                }
                Order o =null;
                if (map.containsKey("order")) {
                    o = JsonObjectToJavaBean.convertMap((Map<String, Object>) map.get("order"), Order.class);
                    // A failed conversion returns before the "service" branch as well, so no
                    // services are published without a parsed order.
                    if (o == null) {
                        return;
                    }
                    // The parsed order is stamped with the requested id, then published, which
                    // starts its countdown if it is pending payment.
                    o.setId(orderId);
                    setOrderData(o);
                    intervalRange();
                }

                if (map.containsKey("service")) {
                    List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("service");

                    if (data == null) {
                        return;
                    }
                    List<OrderService> order_service = JsonObjectToJavaBean.convertMap(data, new TypeToken<List<OrderService>>() {
                    }.getType());
                    //服务项沿用订单的间隔
                    for (OrderService s : order_service) {
                        // Reads orderData, so an order must have been set by this response or an
                        // earlier one.
                        s.setSpacing(orderData.getSpacing());
                    }
                    service.setValue(order_service);

                    // Services are published before the img binding is notified, so bound views
                    // read the new list.
                    notifyPropertyChanged(BR.img);
                }

            }

        });
    }


    //compute time


    public void intervalRange() {
        // Only orders in pending_pay get a countdown; any other state returns without a timer.
        if (orderData.getState() != OrderState.pending_pay.getType()) {
            return;
        }
        long now = System.currentTimeMillis();
        // The payment deadline is the creation time plus 15 minutes, in epoch millis.
        long end = orderData.getCreateTime()+ 1000 * 60 * 15;//订单15分钟取消

        long leftTime = end - now;
        // Example: created 10:00:00, now 10:10:30, end 10:15:00; leftTime is 270000 ms and total
        // is 270 ticks.
        long total = leftTime / 1000;

        XLog.d("orderTime"+orderData.getCreateTime());
        XLog.d("end="+end);
        XLog.d("intervalSecond="+total);

        // Already past the deadline: the order is cancelled locally and republished, and no timer
        // starts.
        if (leftTime < 0) {
            orderData.setState(OrderState.cancel.getType());
            orderStateUpdate.setValue(OrderState.cancel.getType());
            setOrderData(orderData);
            return;
        }

        calendar = Calendar.getInstance();

        // For 270000 ms this gives 4 minutes and 270 - 240 = 30 seconds, which are loaded into the
        // Calendar as 4:30.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(leftTime);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(leftTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(leftTime));
        calendar.set(Calendar.MINUTE, (int) minutes);
        calendar.set(Calendar.SECOND, (int) seconds);

        // Emits total values one second apart, the first with no delay, then completes. A total of
        // 0, meaning under one second left, completes at once and cancels the order.
        Disposable disposable = Flowable.intervalRange(1, total, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(v -> {
                    // Calendar is lenient by default, so a second going below zero borrows a
                    // minute: 4:00 becomes 3:59.
                    calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) - 1);
                    setIntervalTime(calendar.getTimeInMillis());
                    // The current state is republished on every tick, so its observers act as a
                    // per-second signal.
                    orderStateUpdate.setValue(orderData.getState());
                })
                .doOnComplete(() -> {
                    XLog.d("doOnComplete");
                    orderData.setState(OrderState.cancel.getType());
                    orderStateUpdate.setValue(OrderState.cancel.getType());
                    autoCancel.setValue(true);
                    setOrderData(orderData);
                })
                .subscribe();

        // The subscription is passed to the base class's addDisposable.
        addDisposable(disposable);
    }


    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    @Bindable
    public Order getOrderData() {
        return orderData;
    }

    /**
     * Each replacement republishes the state and refreshes four bound properties; the argument is
     * dereferenced, so it must not be null.
     */
    public void setOrderData(Order orderData) {
        this.orderData = orderData;
        orderStateUpdate.setValue(orderData.getState());
        notifyPropertyChanged(BR.detail);
        notifyPropertyChanged(BR.expand);
        notifyPropertyChanged(BR.chooseSpecType);
        notifyPropertyChanged(BR.discountPrice);
    }

    @Bindable
    public long getIntervalTime() {
        return intervalTime;
    }

    /**
     * A changed interval notifies the companyLink binding id.
     */
    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
        notifyPropertyChanged(BR.companyLink);
    }

    /*
    退款截止时间：服务开始时间前 refundTime 分钟
     */
    @Bindable
    public long getRefundTime() {
        // Returns 0 until the service list has been published.
        if (service.getValue() == null) {
            return 0;
        }
        return getRefundTimeValue();
    }

    /**
     * The refund deadline is the first service's begin time minus refundTime minutes; for example,
     * 18:00 with 30 gives 17:30. It needs orderData and a non-empty service list.
     */
    public long getRefundTimeValue() {
        long limitCancelTime = 1000 * 60 * orderData.getRefundTime();
        return service.getValue().get(0).getBeginTime() - limitCancelTime;
    }

    @Bindable
    public String getOriginalPrice() {
        // Before any order loads, each price getter shows an empty string instead of a formatted
        // number.
        if (orderData == null) {
            return "";
        }
        return df.format(orderData.getOriginalPrice());
    }

    @Bindable
    public String getDiscountPrice() {
        if (orderData == null) {
            return "";
        }
        return df.format(orderData.getDiscountPrice());
    }

    @Bindable
    public String getPrice() {
        if (orderData == null) {
            return "";
        }
        return df.format(orderData.getPrice());
    }

    public int getOrderCreateFrom() {
        return orderCreateFrom;
    }

    public void setOrderCreateFrom(int orderCreateFrom) {
        this.orderCreateFrom = orderCreateFrom;
    }

    public boolean isOrderPaySuccess() {
        return orderPaySuccess;
    }

    public void setOrderPaySuccess(boolean orderPaySuccess) {
        this.orderPaySuccess = orderPaySuccess;
    }

    public MutableLiveData<List<OrderService>> getService() {
        return service;
    }

    public void setService(MutableLiveData<List<OrderService>> service) {
        this.service = service;
    }

    public MutableLiveData<Integer> getOrderStateUpdate() {
        return orderStateUpdate;
    }

    public void setOrderStateUpdate(MutableLiveData<Integer> orderStateUpdate) {
        this.orderStateUpdate = orderStateUpdate;
    }

    public MutableLiveData<Boolean> getAutoCancel() {
        return autoCancel;
    }

    public void setAutoCancel(MutableLiveData<Boolean> autoCancel) {
        this.autoCancel = autoCancel;
    }
}

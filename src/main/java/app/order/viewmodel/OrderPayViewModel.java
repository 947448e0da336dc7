/*
 * Drives the pay screen for one order. It loads the order detail, shows the original, pay and
 * discount prices, and runs a 15-minute payment countdown from the order's creation time. init
 * stores the order id and refresh flag that later requests read. setOrder pushes the order's
 * prices into bindable fields, and startCountdown needs that order already set. When time runs
 * out, the order state becomes -1, is published on orderStateLive, and dismissFlag is set to true.
 */
package app.order.viewmodel;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.Logger;
import app.state.ObservableViewModel;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderDetailWrap;
import com.torberia.ar.modules.base.model.OrderService;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.order.vo.OrderStateVO;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderPayViewModel extends ObservableViewModel {

    private OrderStateVO orderState;

    private OrderRepository repository;
    private DecimalFormat priceFormat;

    private long orderId;
    /**
     * Passed to getOrderDetail as its history flag.
     */
    private boolean refreshEnabled;
    private Order order;
    private double originalPrice;
    private double payPrice;
    private double discountAmount;
    private long couponDeadline;
    /**
     * Holds the remaining minutes and seconds in its MINUTE and SECOND fields, while the rest of
     * the date stays at the moment startCountdown ran.
     */
    private Calendar countdownCalendar;
    private long remainingMillis;
    private List<OrderService> serviceList;
    private Disposable countdown;


    private MutableLiveData<Long> orderIdTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<OrderDetailWrap>> orderDetailLive = Transformations.switchMap(orderIdTrigger,
            this::fetchOrderDetail);
    private MutableLiveData<Integer> stateTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<ArrayList<String>>> orderStatesLive = Transformations.switchMap(stateTrigger,
            this::fetchCouponNames);
    private MutableLiveData<String> payInfoTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<Long>> payInfoLive = Transformations.switchMap(payInfoTrigger,
            this::fetchPayInfo);
    private MutableLiveData<Boolean> dismissFlag = new MutableLiveData<>();

    private MutableLiveData<Integer> orderStateLive = new MutableLiveData<>();



    public OrderPayViewModel() {
        repository = new OrderRepository();
        priceFormat = DecimalFormatUtils.createDecimalFormat();
    }

    /**
     * Runs on the main thread once per emitted value. Setting SECOND below zero relies on the
     * lenient calendar to borrow from MINUTE, so 2:00 becomes 1:59. The calendar's time in millis
     * is then published, and the current order state is posted again.
     */
    private void tickCountdown(Long tick) {
        countdownCalendar.set(Calendar.SECOND, countdownCalendar.get(Calendar.SECOND) - 1);
        setRemainingMillis(countdownCalendar.getTimeInMillis());
        orderStateLive.setValue(order.getState());
    }

    /**
     * Calling setOrder again with the same object renotifies the order and price bindings after
     * the state change.
     */
    private void onCountdownFinished() {
        order.setState(-1);
        orderStateLive.setValue(-1);
        dismissFlag.setValue(true);
        setOrder(order);
    }

    /**
     * refreshEnabled is read when the trigger fires, so init must come before requestOrderDetail.
     */
    private LiveData fetchOrderDetail(Long orderId) {
        return repository.getOrderDetail(orderId, refreshEnabled);
    }

    private LiveData fetchCouponNames(Integer orderState) {
        return repository.getCouponNames(orderState);
    }

    /**
     * Uses the orderId from init together with the pay type given to requestPayInfo.
     */
    private LiveData fetchPayInfo(String payType) {
        return repository.updateOrderPayType(orderId, payType);
    }

    @Bindable
    public long getRemainingMillis() {
        return remainingMillis;
    }

    @Bindable
    public Order getOrder() {
        return order;
    }

    public void requestOrderDetail() {
        orderIdTrigger.setValue(orderId);
    }

    public MutableLiveData<Integer> getOrderStateLive() {
        return orderStateLive;
    }

    public OrderStateVO getOrderState() {
        return orderState;
    }

    @Bindable
    public String getOriginalPriceText() {
        return priceFormat.format(originalPrice);
    }

    @Bindable
    public String getPayPriceText() {
        return priceFormat.format(payPrice);
    }

    @Bindable
    public long getCouponDeadline() {
        return couponDeadline;
    }

    public LiveData<ResourceData<OrderDetailWrap>> getOrderDetailLive() {
        return orderDetailLive;
    }

    public LiveData<ResourceData<Long>> getPayInfoLive() {
        return payInfoLive;
    }

    public LiveData<ResourceData<ArrayList<String>>> getOrderStatesLive() {
        return orderStatesLive;
    }

    public void init(long orderId, boolean refreshEnabled) {
        this.orderId = orderId;
        this.refreshEnabled = refreshEnabled;

        Logger.debug("orderId" + orderId);
    }

    public void startCountdown() {
        //下单后15分钟倒计时
        if (order.getState() != 1) {
            return;
        }
        // 900000 ms is 15 minutes after creation. With 125,400 ms remaining, duration is 125
        // ticks, minute is 2 and second is 5.
        long remaining = order.getCreateTime() + 900000 - System.currentTimeMillis();
        long duration = remaining / 1000;
        // An already expired order is marked -1 at once, without a timer and without the dismiss
        // signal.
        if (remaining < 0) {
            order.setState(-1);
            orderStateLive.setValue(-1);
            setOrder(order);
            return;
        }
        countdownCalendar = Calendar.getInstance();

        long minute = TimeUnit.MILLISECONDS.toMinutes(remaining);
        long second = TimeUnit.MILLISECONDS.toSeconds(remaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                .toMinutes(remaining));
        countdownCalendar.set(Calendar.MINUTE, (int) minute);
        countdownCalendar.set(Calendar.SECOND, (int) second);

        // Emits 1 through duration, the first value immediately and then one per second. The first
        // tick therefore decrements the calendar right away. The subscription is registered
        // through addDisposable. One timer per order: a timer started before is stopped first.
        stopCountdown();
        // With less than one second left, duration is 0, so the range completes with no ticks and
        // onCountdownFinished marks the order expired.
        addDisposable(countdown = Flowable.intervalRange(1, duration, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::tickCountdown)
                .doOnComplete(this::onCountdownFinished)
                .subscribe());
    }

    /**
     * Disposing an already finished or disposed timer has no further effect.
     */
    public void stopCountdown() {
        if (countdown != null) {
            countdown.dispose();
        }
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void requestOrderStates() {
        stateTrigger.setValue(4);
    }

    public void notifyOrderChanged() {
        notifyProperty(BR.couponTypeName);
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;

        notifyProperty(BR.discountPrice);
    }

    public void setRemainingMillis(long remainingMillis) {
        this.remainingMillis = remainingMillis;
        notifyProperty(BR.intervalTime);
    }

    /**
     * Requires a non-null order. It sets the pay, discount and original prices from it, each with
     * its own notification, then notifies the coupon type name.
     */
    public void setOrder(Order order) {
        this.order = order;

        notifyProperty(BR.orderData);

        setPayPrice(order.getPrice());
        setDiscountAmount(order.getDiscountPrice());
        setOriginalPrice(order.getOriginalPrice());
        notifyOrderChanged();
    }

    public void setOrderState(OrderStateVO orderState) {
        this.orderState = orderState;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
        notifyProperty(BR.originalPrice);
    }

    public void setPayPrice(double priceAmount) {
        this.payPrice = priceAmount;
        notifyProperty(BR.price);
    }

    /**
     * Begin time minus the refund time in minutes; for example, 30 minutes gives a deadline
     * 1,800,000 ms before the service begins. The order must be set first.
     */
    public void setCouponDeadline(OrderService service) {
        this.couponDeadline = service.getBeginTime() - order.getRefundTime() * 60 * 1000;
        notifyProperty(BR.refundTime);
    }

    public void setServices(List<OrderService> serviceList) {
        this.serviceList = serviceList;
    }

    public void requestPayInfo(String payType) {
        payInfoTrigger.setValue(payType);
    }

    public MutableLiveData<Boolean> getDismissFlag() {
        return dismissFlag;
    }


    /**
     * Delegates to OrderService using the list from setServices, which stays null until that is
     * called.
     */
    @Bindable
    public String getCouponName() {
        return OrderService.getCouponName(serviceList);
    }

    @Bindable
    public String getDiscountText() {
        return priceFormat.format(discountAmount);
    }
}

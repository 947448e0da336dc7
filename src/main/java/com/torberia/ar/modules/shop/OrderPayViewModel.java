/*
 * Drives an order payment screen. setOrderId and loadOrderDetail fetch the order's details through
 * OrderRepository. choosePayType maps a numeric pay type to a method string, and each new method
 * value starts a payment confirmation request exposed by getPaySign. startCountdown runs a
 * 15-minute payment window that updates minutes and seconds on the main thread and sets expired
 * when it ends. Both fetch paths read the orderId field, so setOrderId must be called before
 * loadOrderDetail or choosePayType.
 */
package com.torberia.ar.modules.shop;

import android.text.SpannableString;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.Logger;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.OrderDetailWrap;
import com.torberia.ar.modules.base.model.OrderService;
import com.torberia.ar.modules.base.model.PaySign;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.utils.SpanTextBuilder;

import app.state.ObservableViewModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.order.viewmodel.OrderRepository;

public class OrderPayViewModel extends ObservableViewModel {

    private final static String AL_PAY = "ali";
    private final static String WECHAT_PAY = "wechat";

    /**
     * Source for paySign: each value set here reruns fetchPaySign through switchMap.
     */
    private MutableLiveData<String> payMethod = new MutableLiveData<>();

    private LiveData<ResourceData<PaySign>> paySign;

    /**
     * Source for orderDetail. Only the fact that it changed matters, because fetchOrderDetail
     * reads the orderId field.
     */
    private MutableLiveData<Long> orderIdInput;

    private LiveData<ResourceData<OrderDetailWrap>> orderDetail;

    private int seconds;

    private int minutes;

    private double price;

    private double discount;

    private int payType;

    private long orderId;

    /**
     * Holds the remaining time in its MINUTE and SECOND fields only. It is decremented one second
     * per tick by onCountdownTick.
     */
    private Calendar countdown;

    private OrderRepository orderRepository;

    private DecimalFormat priceFormat;

    /**
     * Set to true either right away, when the window has already passed, or when the countdown
     * Flowable completes.
     */
    private MutableLiveData<Boolean> expired;


    public OrderPayViewModel() {
        paySign = Transformations.switchMap(payMethod, this::fetchPaySign);
        orderIdInput = new MutableLiveData<>();
        orderDetail = Transformations.switchMap(orderIdInput, this::fetchOrderDetail);
        priceFormat = DecimalFormatUtils.createDecimalFormat();
        orderRepository = new OrderRepository();
        this.expired = new MutableLiveData<>();
        setPayType(0);
    }


    /**
     * The pay method string chosen in choosePayType is passed to confirmPayment as its second
     * argument.
     */
    private LiveData fetchPaySign(String payOrderNo) {
        return orderRepository.confirmPayment(orderId, payOrderNo);
    }


    /**
     * Ignores the emitted id and uses the orderId field. The result depends on the latest
     * setOrderId call.
     */
    private LiveData fetchOrderDetail(Long id) {
        return orderRepository.getOrderDetailRaw(orderId, false);
    }


    @Bindable
    public double getPrice() {
        return price;
    }


    @Bindable
    public SpannableString getPriceText() {
        // Prefixes the formatted price with ¥ and passes text size 21 for the "¥" part to
        // SpanTextBuilder.
        SpanTextBuilder builder = new SpanTextBuilder(String.format("¥%s", priceFormat.format(price)));
        builder.setTextSize(21, "¥");
        return builder.build();
    }

    @Bindable
    public int getPayType() {
        return payType;
    }


    /**
     * Pushes orderId again so switchMap reruns the fetch. MutableLiveData.setValue dispatches even
     * when the value is unchanged, so each call requests fresh data.
     */
    public LiveData<ResourceData<OrderDetailWrap>> loadOrderDetail() {
        orderIdInput.setValue(orderId);
        return orderDetail;
    }

    public LiveData<ResourceData<PaySign>> getPaySign() {
        return paySign;
    }

    @Bindable
    public int getSeconds() {
        return seconds;
    }

    public MutableLiveData<Boolean> getExpired() {
        return expired;
    }


    /**
     * Example: an order placed 10 minutes ago leaves 300000 ms. The calendar is set to 5:00 and
     * intervalRange emits 301 ticks starting immediately. The display runs 5:00, 4:59, down to
     * 0:00, then completion sets expired. When 0 to 999 ms remain, a single 0:00 tick fires.
     */
    public void startCountdown(long orderTime) {
        long current = System.currentTimeMillis();
        long instervalTime = 900 * 1000l;
        long end = orderTime + instervalTime;
        long intervalSecond = (end - current) / 1000l;

        Logger.debug("orderTime" + orderTime);
        Logger.debug("end=" + end);
        Logger.debug("intervalSecond=" + intervalSecond);

        // A negative remainder means the 900-second window has already closed, so no countdown is
        // started.
        if ((end - current) < 0) {
            this.expired.setValue(true);
            return;
        }

        countdown = Calendar.getInstance();
        long minutes = TimeUnit.MILLISECONDS.toMinutes(end - current);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(end - current) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(end - current));
        countdown.set(Calendar.MINUTE, (int) minutes);
        countdown.set(Calendar.SECOND, (int) seconds);

        // Registered through addDisposable. Ticks are delivered on the main thread because the
        // LiveData.setValue calls in the callbacks require it.
        this.addDisposable(Flowable.intervalRange(1, intervalSecond + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onCountdownTick)
                .doOnComplete(this::onCountdownComplete)
                .subscribe());
    }


    private void onCountdownTick(Long seconds) {
        setMinutes(countdown.get(Calendar.MINUTE));
        setSeconds(countdown.get(Calendar.SECOND));
        // Calendar.getInstance() is lenient, so setting SECOND to -1 rolls back to 59 of the
        // previous minute. This is how 5:00 becomes 4:59.
        countdown.set(Calendar.SECOND, countdown.get(Calendar.SECOND) - 1);
    }


    private void onCountdownComplete() {
        Logger.debug("doOnComplete");
        expired.setValue(true);
    }

    @Bindable
    public int getMinutes() {
        return minutes;
    }

    public void choosePayType(int payType) {
        setPayType(payType);
        // 1 maps to WECHAT_PAY, 2 maps to AL_PAY, and any other value maps to an empty string that
        // is still sent on.
        String method = payType == 1 ? WECHAT_PAY : payType == 2 ? AL_PAY : "";
        payMethod.setValue(method);
    }


    public void setDiscount(double discount) {
        this.discount = discount;
        notifyProperty(BR.discountPrice);
        notifyProperty(BR.discountPriceFormat);
    }


    @Bindable
    public double getDiscount() {
        return discount;
    }


    @Bindable
    public String getDiscountText() {
        return priceFormat.format(discount);
    }


    public void setMinutes(int minutes) {
        this.minutes = minutes;
        notifyProperty(BR.minute);
    }


    public void setPrice(double price) {
        this.price = price;
        notifyProperty(BR.payAmount);
        notifyProperty(BR.payAmountLabel);
    }

    public void setPayType(int payType) {
        this.payType = payType;
        notifyProperty(BR.payType);
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
        notifyProperty(BR.second);
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
        // Also triggers the orderDetail switchMap whenever that LiveData is observed.
        orderIdInput.setValue(orderId);
    }


    /**
     * Each service of the order once, in order, with how many people booked it: "全身推拿×2".
     */
    public String formatServiceName(List<OrderService> services) {
        // LinkedHashMap keeps the order in which names first appear, and merge adds one per
        // repeat. Example: [A, B, A] gives "A×2，B×1". A null or empty list gives "".
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (int i = 0; services != null && i < services.size(); i++) {
            counts.merge(services.get(i).getServiceName(), 1, Integer::sum);
        }
        StringBuilder sb = new StringBuilder();
        counts.forEach((name, count) -> sb.append(sb.length() > 0 ? "，" : "").append(name).append("×").append(count));
        return sb.toString();
    }

    /**
     * 拼接优惠券使用情况
     *
     * @return 是否使用优惠券及类型
     */
    public String describeCoupons(List<OrderService> orderCouponList) {

        StringBuilder sb = new StringBuilder("");

        for (int i = 0; orderCouponList != null && i < orderCouponList.size(); i++) {
            OrderService item = orderCouponList.get(i);
            // A type 1 item counts only when its price is 0. A type 2 item counts whatever its
            // price.
            if (item.getCouponType() == 1 && item.getPrice() == 0) {
                sb.append("1");
            } else if (item.getCouponType() == 2) {
                sb.append("2");
            }
        }

        String s = sb.toString();
        // Example: one type 1 item at price 0 plus one type 2 item gives "12", so the combined
        // label is returned. Neither marker gives "".
        if (s.contains("1") && s.contains("2")) {
            return "卡券抵扣";
        } else if (s.contains("1")) {
            return "免单券抵扣";
        } else if (s.contains("2")) {
            return "服务次卡抵扣";
        } else {
            return "";
        }
    }
}

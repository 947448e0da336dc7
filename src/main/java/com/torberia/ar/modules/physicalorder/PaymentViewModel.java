/*
 * Drives a payment screen: a countdown that ends 30 minutes after the order time, bindable
 * minutes, seconds, amount text and pay type, and a payment request sent when a pay type is
 * chosen. startCountdown seeds a Calendar with the remaining minutes and seconds. A
 * once-per-second Flowable then copies them to the bound fields, steps the Calendar back a second,
 * and sets timeoutTrigger at the end. selectPayType turns the numeric type into a name and pushes
 * it through switchMap to payOrder, which receives the orderTime field as its id, so setOrderTime
 * must be called first.
 */
package com.torberia.ar.modules.physicalorder;

import android.text.SpannableString;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.Logger;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.PaySign;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.SpanTextBuilder;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import app.state.ObservableViewModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class PaymentViewModel extends ObservableViewModel {

    private int seconds;
    private int minutes;
    private double amount;
    private long orderTime;
    private int payType;
    private DecimalFormat amountFormat;
    private Calendar countdown;

    private MutableLiveData<Boolean> timeoutTrigger;
    private MutableLiveData<String> payTypeName = new MutableLiveData<>();

    private LiveData<ResourceData<PaySign>> paymentResult;

    private OrderRepository orderRepository;

    public PaymentViewModel() {
        // Each new pay type name starts a fresh payOrder call and drops the previous one.
        paymentResult = Transformations.switchMap(payTypeName,this::loadPayInfo);
        amountFormat = DecimalFormatUtils.createDecimalFormat();
        orderRepository = new OrderRepository();
        timeoutTrigger = new MutableLiveData<>();
        // Only notifies the binding; no payment is requested until selectPayType is called.
        setPayType(0);
    }

    private LiveData loadPayInfo(String payType) {
        return orderRepository.payOrder(orderTime,payType);
    }

    public void startCountdown(long orderTime) {
        long current = System.currentTimeMillis();
        // the countdown ends 30 minutes after the given time
        long end = orderTime + 1800000L;
        // Example: with orderTime T and now T + 750000 ms, end is T + 1800000, so interval is
        // 1050000 ms and intervalSecond is 1050.
        long interval = end - current;
        long intervalSecond = interval / 1000;

        Logger.debug("orderTime" + orderTime);
        Logger.debug("end=" + end);
        Logger.debug("intervalSecond=" + intervalSecond);

        // Once past the deadline, the timeout fires at once and no timer starts. An interval of
        // exactly 0 still runs a one-tick countdown.
        if (interval < 0) {
            timeoutTrigger.setValue(true);
            return;
        }
        countdown = Calendar.getInstance();

        long minutes = TimeUnit.MILLISECONDS.toMinutes(interval);
        // Seconds are the remainder after whole minutes: 1050 s gives 17 minutes and 1050 − 17 ×
        // 60 = 30 seconds.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(interval) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(interval));
        countdown.set(Calendar.MINUTE,(int) minutes);
        countdown.set(Calendar.SECOND,(int) seconds);

        // intervalRange emits intervalSecond + 1 values, the first immediately and then one per
        // second. The display therefore runs from 17:30 down to 0:00 before doOnComplete sets the
        // timeout, and the disposable is registered with the view model.
        addDisposable(Flowable.intervalRange(1,intervalSecond + 1,0,1,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onTick)
                .doOnComplete(this::onCountdownComplete).subscribe());
    }

    private void onCountdownComplete() {
        Logger.debug("doOnComplete");
        timeoutTrigger.setValue(true);
    }

    private void onTick(Long itemNum) {
        setMinutes(countdown.get(Calendar.MINUTE));
        setSeconds(countdown.get(Calendar.SECOND));
        // Calendar is lenient by default, so setting the second to −1 borrows from the minute and
        // 17:00 becomes 16:59.
        countdown.set(Calendar.SECOND, countdown.get(Calendar.SECOND) - 1);
    }

    public void selectPayType(int payType) {
        setPayType(payType);
        String payTypeName = "";
        // Any type other than 1 or 2 still fires the trigger, with an empty name.
        if (payType == 1) {
            payTypeName = "wechat";
        } else if (payType == 2) {
            payTypeName = "ali";
        }
        this.payTypeName.setValue(payTypeName);
    }

    @Bindable
    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
        notifyProperty(BR.minute);
    }

    @Bindable
    public SpannableString getAmountText() {
        // The amount is formatted with the shared formatter and prefixed with ¥, and
        // SpanTextBuilder.setSpanSize is applied with 21 to that ¥ sign.
        String amountText = String.format("¥%s", amountFormat.format(amount));
        SpanTextBuilder builder = new SpanTextBuilder(amountText);
        builder.setSpanSize(21,"¥");
        return builder.build();
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
        notifyProperty(BR.payAmount);
        notifyProperty(BR.payAmountLabel);
    }

    @Bindable
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
        notifyProperty(BR.payType);
    }

    public LiveData<ResourceData<PaySign>> getPaymentResult() {
        return paymentResult;
    }

    @Bindable
    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
        notifyProperty(BR.second);
    }

    public MutableLiveData<Boolean> getTimeoutTrigger() {
        return timeoutTrigger;
    }
}

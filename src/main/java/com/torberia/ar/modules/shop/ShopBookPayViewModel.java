/*
 * Drives a payment screen for a booked order. It holds the order's id, amount and creation time,
 * counts down the time left to pay, and requests signing data for the chosen pay method. orderTime
 * must be set before intervalRange, and orderId before payOrder, because both read these fields
 * directly. Results leave through LiveData fields. timeUp is set when the window has already
 * passed or the countdown ends, and aliSignData or wxSignData is set depending on which key the
 * server reply carries. The minute and second setters feed the countdown display through data
 * binding.
 */
package com.torberia.ar.modules.shop;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.torberia.ar.BR;
import com.torberia.ar.constant.PayType;
import com.torberia.ar.modules.base.XLog;
import com.torberia.ar.modules.base.model.WxSignData;
import com.torberia.ar.modules.base.utils.JsonObjectToJavaBean;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ShopBookPayViewModel extends ObservableViewModel {
    ShopRepository shopRepository = new ShopRepository(this);
    Calendar calendar;
    int second, minute;
    long orderId;
    double payAmount;
    long orderTime;
    int payType;

    public ShopBookPayViewModel() {
        setPayType(0);
    }

    public void intervalRange() {
        //默认15分钟内支付
        long currentTime = System.currentTimeMillis();
        // The deadline is 15 minutes after orderTime, in epoch milliseconds. interval is the time
        // left now, and intervalSecond truncates it to whole seconds.
        long end = orderTime + 15 * 60 * 1000;
        long interval = end - currentTime;
        long intervalSecond = interval / 1000;
        XLog.d("orderTime" + orderTime);
        XLog.d("end=" + end);
        XLog.d("intervalSecond=" + intervalSecond);
        // A deadline that has already passed skips the timer and reports timeUp at once.
        if (interval < 0) {
            timeUp.setValue(true);
            return;
        }
        calendar = Calendar.getInstance();

        long m = TimeUnit.MILLISECONDS.toMinutes(interval);

        // Splits the time left into minutes and leftover seconds. For 125,000 ms, m is 2 and s is
        // 125 − 120 = 5.
        long s =
                TimeUnit.MILLISECONDS.toSeconds(interval) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(interval));
        // Only the MINUTE and SECOND fields are read back, so the calendar serves as a countdown
        // display. Its other fields keep the current time.
        calendar.set(Calendar.MINUTE, (int) m);
        calendar.set(Calendar.SECOND, (int) s);
        // Emits intervalSecond + 1 ticks one second apart, the first with no delay. With 125
        // seconds left it shows 2:05 down to 0:00 over 126 ticks, then completes and sets timeUp.
        addDisposable(Flowable.intervalRange(1, intervalSecond + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(time -> {
                    setMinute(calendar.get(Calendar.MINUTE));
                    setSecond(calendar.get(Calendar.SECOND));
                    // Calendar is lenient by default, so setting SECOND to -1 rolls back into the
                    // previous minute. 2:00 therefore reads as 1:59 on the next tick.
                    calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) - 1);
                })
                .doOnComplete(() -> {
                    XLog.d("doOnComplete");
                    timeUp.setValue(true);
                })
                .subscribe());

    }

    @Bindable
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
        notifyPropertyChanged(BR.discountPriceFormat);
    }

    @Bindable
    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
        notifyPropertyChanged(BR.couponTypeName);
    }

    @Bindable
    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
        notifyPropertyChanged(BR.level);
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    MutableLiveData<WxSignData> wxSignData = new MutableLiveData<>();

    public MutableLiveData<WxSignData> getWxSignData() {
        return wxSignData;
    }

    public void setWxSignData(MutableLiveData<WxSignData> wxSignData) {
        this.wxSignData = wxSignData;
    }

    MutableLiveData<String> aliSignData = new MutableLiveData<>();

    public MutableLiveData<String> getAliSignData() {
        return aliSignData;
    }

    public void setAliSignData(MutableLiveData<String> aliSignData) {
        this.aliSignData = aliSignData;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    MutableLiveData<Boolean> timeUp = new MutableLiveData<>();

    public MutableLiveData<Boolean> getTimeUp() {
        return timeUp;
    }

    public void setTimeUp(MutableLiveData<Boolean> timeUp) {
        this.timeUp = timeUp;
    }

    public void payOrder(PayType payType) {
        // The pay type is stored before the request is sent. The server receives the type's
        // English name.
        setPayType(payType.getType());
        shopRepository.paySubscribeOrder(orderId, payType.getEnName(), new RequestCallback<Map>() {
            @Override
            public void onSuccess(Map data) {
                // A reply with the ali_data key yields a string. A reply with wechat_data yields a
                // nested map, which is converted to WxSignData. If neither key is present, nothing
                // is posted.
                if (data.containsKey("ali_data")) {
                    String ali_data = (String) data.get("ali_data");
                    aliSignData.setValue(ali_data);
                } else if (data.containsKey("wechat_data")) {
                    WxSignData wxSignData = JsonObjectToJavaBean.convertMap((Map) data.get("wechat_data"), WxSignData.class);
                    // The outer-class qualifier is needed because the local variable shadows the
                    // field.
                    ShopBookPayViewModel.this.wxSignData.setValue(wxSignData);
                }
            }
        });
    }
}

/*
 * Drives a payment screen: a countdown to the end of a 15-minute window after the order time, the
 * formatted amount, and the chosen payment method. Choosing a method pushes a code into a
 * switchMap that requests a pay sign for the stored order time, so setOrderTime must come before
 * selectPayType. The countdown ticks once a second on the main thread and publishes minutes and
 * seconds to the bindings. It sets finished to true when it ends, or at once if the window has
 * already passed.
 */
package app.payment.viewmodel;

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

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.order.viewmodel.OrderRepository;
import app.state.ObservableViewModel;

public class PaymentViewModel extends ObservableViewModel {

    private MutableLiveData<String> payMethod = new MutableLiveData<>();

    private LiveData<ResourceData<PaySign>> paySignLiveData;

    private OrderRepository repository;

    private int minutes;

    private int seconds;

    private double amount;

    private int payType;

    private long orderTime;

    private DecimalFormat amountFormat;

    /**
     * Used only for its minute and second fields; lenient rollover turns second -1 into the
     * previous minute at 59.
     */
    private Calendar calendar;

    private MutableLiveData<Boolean> finished;

    public PaymentViewModel() {
        paySignLiveData = Transformations.switchMap(payMethod, this::fetchPaySign);
        amountFormat = DecimalFormatUtils.createDecimalFormat();
        repository = new OrderRepository();
        finished = new MutableLiveData<>();
        // Starts at type 0, meaning no method has been chosen; this pushes nothing to payMethod.
        setPayType(0);
    }

    /**
     * The tick number is ignored: the current calendar value is shown, then moved back one second
     * for the next tick.
     */
    private void onCountdownTick(Long tick) {
        setMinutes(calendar.get(Calendar.MINUTE));
        setSeconds(calendar.get(Calendar.SECOND));
        calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) - 1);
    }

    private void onCountdownComplete() {
        Logger.debug("doOnComplete");
        finished.setValue(true);
    }

    private LiveData fetchPaySign(String payType) {
        return repository.payOrder(orderTime, payType);
    }

    /**
     * Example: with 270500 ms left, minutes is 4 and seconds is 270 - 240 = 30. The range emits
     * 271 ticks one second apart, the first at once, showing 4:30 down to 0:00, and then
     * completes.
     */
    public void startCountdown(long orderTime) {
        long start = System.currentTimeMillis();
        // payment window: 15 minutes
        long end = orderTime + 900000L;
        long intervalSecond = end - start;

        Logger.debug("orderTime"+orderTime);
        Logger.debug("end="+end);
        Logger.debug("intervalSecond="+intervalSecond/1000);

        // A window that has already ended reports finished at once and starts no timer.
        if (intervalSecond < 0) {
            finished.setValue(true);
            return;
        }
        calendar = Calendar.getInstance();
        long minutes = TimeUnit.MILLISECONDS.toMinutes(intervalSecond);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(intervalSecond) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(intervalSecond));
        calendar.set(Calendar.MINUTE, (int) minutes);
        calendar.set(Calendar.SECOND, (int) seconds);
        addDisposable(Flowable
                .intervalRange(1, intervalSecond / 1000 + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onCountdownTick)
                .doOnComplete(this::onCountdownComplete)
                .subscribe());
    }

    /**
     * Types 1 and 2 map to the two method codes, and any other type sends an empty code. Every
     * call pushes a value, so each one starts a new pay-sign request.
     */
    public void selectPayType(int payType) {
        setPayType(payType);
        String type = "";
        if (payType == 1) {
            type = "wechat";
        } else if (payType == 2) {
            type = "ali";
        }
        payMethod.setValue(type);
    }

    @Bindable
    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int i) {
        this.minutes = i;
        // generated binding field id
        notifyProperty(BR.minute);
    }

    @Bindable
    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int i) {
        this.seconds = i;
        notifyProperty(BR.second);
    }

    @Bindable
    public SpannableString getAmountText() {

        // The shared decimal format renders the amount after a yen sign, and only that sign gets
        // text size 21.
        SpanTextBuilder builder = new SpanTextBuilder(String.format("¥%s", amountFormat.format(amount)));

        builder.setTextSize(21, "¥");
        return builder.build();

    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
        // Two binding ids are notified so that both views tied to the amount refresh.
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

    public MutableLiveData<Boolean> getFinished() {
        return finished;
    }

    public LiveData<ResourceData<PaySign>> getPaySign() {
        return paySignLiveData;
    }
}

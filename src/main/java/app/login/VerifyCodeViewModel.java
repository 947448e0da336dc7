/*
 * Holds the state of a phone-and-code login screen and turns button taps into repository requests.
 * sendCode and submit each push a value into a MutableLiveData, and switchMap turns each push into
 * a new repository call whose LiveData replaces the previous one behind getSendCodeResult or
 * getLoginResult. The setters store phone, code and button title and notify binding ids so that
 * bound views are refreshed. startCountdown runs a timer on the main thread that rewrites the
 * title each second and keeps code sending disabled until it ends.
 */
package app.login;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.StringUtils;

import app.state.ObservableViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.address2.LoginRepository;

public class VerifyCodeViewModel extends ObservableViewModel {

    private LoginRepository repository;
    private MutableLiveData<String> phoneResult = new MutableLiveData<>();
    private LiveData<ResourceData<Integer>> sendCodeResult;
    private MutableLiveData<Boolean> submitResult = new MutableLiveData<>();
    private LiveData<ResourceData<Integer>> userResult;


    private String title;
    private String phone;
    private String code;


    public VerifyCodeViewModel() {
        // switchMap calls requestCode or login only after a value is pushed, and observers see
        // only the newest call's result.
        sendCodeResult = Transformations.switchMap(phoneResult, this::requestCode);
        userResult = Transformations.switchMap(submitResult, this::login);
        setTitle("获取验证码");
        repository = new LoginRepository();
    }

    public void submit() {
        // setValue dispatches even when the value is already true, so each tap starts a new login
        // call.
        submitResult.setValue(true);
    }

    public void sendCode() {
        phoneResult.setValue(phone);
    }

    /**
     * The flag is ignored; phone and code are read from the fields when this runs rather than
     * being passed in.
     */
    private LiveData<ResourceData<Integer>> login(boolean submit) {
        return repository.submitVerifyCode(phone, code);
    }

    private LiveData<ResourceData<Integer>> requestCode(String phone) {
        return repository.sendCode(phone, 1);
    }

    public LiveData<ResourceData<Integer>> getSendCodeResult() {
        return sendCodeResult;
    }

    public LiveData<ResourceData<Integer>> getLoginResult() {
        return userResult;
    }


    @Bindable
    public String getPhone() {
        return phone;
    }

    @Bindable
    public String getCode() {
        return code;
    }

    @Bindable
    public String getBtnCode() {
        return title;
    }

    // property ids: 72 = phone, 94 = btnSubmit (can send a code)
    public void setPhone(String phone) {
        // btnSubmit depends on phone too, so both ids are notified.
        this.phone = phone;
        notifyPropertyChanged(BR.phoneData);
        notifyPropertyChanged(BR.sendEnable);
        // btnNext also depends on phone.
        refreshState();
    }

    public void setCounting(boolean counting) {
        // btnSubmit reads this flag, so its id must be notified.
        this.countingDown = counting;
        notifyPropertyChanged(BR.sendEnable);
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(BR.codeData);
        // btnNext depends on code.
        refreshState();
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.secondData);
    }

    // notifies the btnNext property (phone and code complete)
    public void refreshState() {
        notifyPropertyChanged(BR.canClick);
    }

    @Bindable
    public boolean getBtnNext() {
        // True only when the phone is exactly 11 characters and the code exactly 6; an
        // 11-character phone with a 5-character code gives false.
        return StringUtils.length(phone) == 11 && StringUtils.length(code) == 6;
    }

    private boolean countingDown;

    @Bindable
    public boolean getBtnSubmit() {
        // While a countdown runs, sending stays disabled whatever the phone holds.
        if (countingDown) return false;
        return StringUtils.length(phone) == 11;
    }

    public void startCountdown() {
        // interval fires at once, and take(61) keeps ticks 0 through 60, which map turns into 60,
        // 59 … 0. The title therefore counts from 60秒 down to 0秒, and about 60 seconds later
        // onComplete restores the original text.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // This runs on the subscribing thread when the chain is subscribed, so
                        // sending is blocked before the first tick arrives.
                        setCounting(true);
                    }
                }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Long aLong) {
                setTitle(String.format("%s秒", aLong));
            }

            @Override
            public void onError(Throwable e) {
                setCounting(false);
            }

            @Override
            public void onComplete() {
                setTitle("获取验证码");
                setCounting(false);
            }
        });
    }
}

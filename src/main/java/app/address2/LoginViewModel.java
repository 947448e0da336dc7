/*
 * Holds the state of a phone-and-verification-code login form for data binding: phone and code
 * text, the code button label, a countdown flag and an agreement toggle. Each setter stores its
 * value and notifies bound property ids, and the enabled checks are derived from those values.
 * triggerCodeRequest pushes the phone into codeRequest, which the switchMap turns into a sendCode
 * call whose result getCodeResult exposes. showLoading runs the countdown that blocks repeat code
 * requests.
 */
package app.address2;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.state.ObservableViewModel;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class LoginViewModel extends ObservableViewModel {
    private LoginRepository repository;
    private MutableLiveData<String> codeRequest = new MutableLiveData<>();
    private LiveData<ResourceData<Integer>> codeResult;

    private String phone, code, buttonText;
    private boolean counting;
    private boolean agreed;

    public LoginViewModel() {
        // switchMap only calls requestCode while codeResult has an active observer, and each new
        // phone value replaces the previous request's LiveData.
        codeResult = Transformations.switchMap(codeRequest, this::requestCode);
        setButtonText("获取验证码");
        repository = new LoginRepository();

    }

    private LiveData requestCode(String str) {
        // Every code request from this model passes action 0.
        LiveData result = repository.sendCode(str,0);
        return result;
    }

    @Bindable
    public boolean isLoginEnabled() {
        // These are length checks only: any 11-character phone with any 6-character code enables
        // login, whatever the characters are.
        return StringUtils.getLength(phone) == 11 && StringUtils.getLength(code) == 6;
    }

    @Bindable
    public boolean isCodeButtonEnabled() {
        // The code button stays off during a countdown and for any phone that is not exactly 11
        // characters long.
        if (counting || StringUtils.getLength(phone) != 11) return false;
        return true;
    }

    public void triggerCodeRequest() {
        codeRequest.setValue(phone);
    }

    public void refreshLoginState() {
        notifyProperty(BR.canClick);
    }

    public void setCode(String code) {
        this.code = code;
        notifyProperty(BR.codeData);
        refreshLoginState();
    }

    public void setCounting(boolean counting) {
        this.counting = counting;
        notifyProperty(BR.sendEnable);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyProperty(BR.phoneData);
        notifyProperty(BR.sendEnable);
        refreshLoginState();
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        notifyProperty(BR.secondData);
    }

    public void trackPageEnd() {
        // Each call flips agreed instead of setting it to a given value.
        this.agreed = !agreed;
        notifyProperty(BR.agree);
    }

    @Bindable
    public String trackPageStart() {
        return code;
    }


    @Bindable
    public String goBack() {
        return phone;
    }


    public LiveData<ResourceData<Integer>> getCodeResult() {
        return codeResult;
    }

    @Bindable
    public String getButtonText() {
        return buttonText;
    }

    @Bindable
    public boolean isUnionIdEmpty() {
        User user = getUser();
        // A missing user counts the same as one with an empty union id.
        return user == null || StringUtils.isEmpty(user.getUnionId());
    }

    // 倒计时计时器
    public void showLoading() {
        // interval emits 0, 1, 2 and so on, starting at once. take(61) keeps 0 through 60, and the
        // map turns these into 60 down to 0. The label therefore reads "60秒" first and "0秒" about
        // 60 seconds later, then reverts to the request text. observeOn moves the setter calls
        // onto the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply (Long i){
                        return 60 - i;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept (Disposable disposable){
                        // counting is set before the first tick, so isCodeButtonEnabled turns
                        // false immediately.
                        setCounting(true);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe (Disposable disposable){
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext (Long s){
                        setButtonText(String.format("%s秒", s));
                    }

                    @Override
                    public void onError (Throwable e){
                        // On error counting is cleared, but the label is not reset and keeps the
                        // last count shown.
                        setCounting(false);
                    }

                    @Override
                    public void onComplete () {
                        setButtonText("获取验证码");
                        setCounting(false);
                    }
                });

    }

    @Bindable
    public boolean isAgreed() {
        return agreed;
    }

}

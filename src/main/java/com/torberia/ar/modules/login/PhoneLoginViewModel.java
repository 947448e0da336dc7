/*
 * Drives a phone login screen. It holds the phone and code text entered through data binding,
 * requests an SMS code, and runs a 60-second countdown that disables sending while it lasts. It
 * offers three login paths: SMS code, a code exchange via wxLogin, and SecVerify one-key login
 * after preVerify. Each successful login writes the server's unionId and phone into the stored
 * user, then either saves the token and fetches the profile, or picks the next step itself. Every
 * outcome is published through the loginType LiveData for the view to observe, and toLogin chooses
 * the first step from the stored user.
 */
package com.torberia.ar.modules.login;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.mob.secverify.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;
import com.torberia.ar.BR;
import com.torberia.ar.modules.base.XLog;
import com.torberia.ar.modules.base.model.LoginModel;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.login.constant.LoginType;
import com.torberia.ar.modules.login.constant.PreVerifyState;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.network.http.basis.callback.RequestMultiplyCallback;
import com.torberia.ar.modules.network.http.basis.exception.base.BaseException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class PhoneLoginViewModel extends ObservableViewModel {

    /**
     * Text for the send-code button: the initial label, or the remaining seconds while the
     * countdown runs.
     */
    String secondData;

    String phoneData;
    String codeData;
    /**
     * True from countdown subscription until completion or error; isSendEnable returns false
     * meanwhile.
     */
    boolean lock;

    /**
     * Starts at pre; preVerify moves it to pre_success or pre_failure, and toLogin reads it later
     * through preOk.
     */
    PreVerifyState preVerifyState = PreVerifyState.pre;

    UserRepository userRepository;

    public MutableLiveData<LoginType> getLoginType() {
        return loginType;
    }

    public void setLoginType(MutableLiveData<LoginType> loginType) {
        this.loginType = loginType;
    }

    /**
     * changeLoginType uses setValue, which LiveData only accepts on the main thread, so every
     * caller must already be on it.
     */
    MutableLiveData<LoginType> loginType;

    public PhoneLoginViewModel() {
        setSecondData("获取验证码");
        loginType = new MutableLiveData<>();
        userRepository = new UserRepository(this);
    }

    /**
     * On success the fetched profile replaces the stored user and the screen moves to
     * LoginType.user; this is the common end of every login path that returns a token.
     */
    public void getUserInfo(){
        userRepository.getUserBaseInfo(new RequestCallback<User>() {
            @Override
            public void onSuccess(User user) {
                saveUser(user);
                changeLoginType(LoginType.user);
            }
        });
    }

    public void phoneLogin(){
        User user = getUser();
        // With no stored user an empty string is sent as unionId.
        userRepository.requestLogin(phoneData, codeData, user == null ? "" : user.getUnionId(), new RequestMultiplyCallback<LoginModel>() {
            @Override
            public void onFail(BaseException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(LoginModel loginModel) {
                // The user is read again when the response arrives and created if absent; unionId
                // and phone are overwritten with whatever the server returned, even null.
                User user = getUser();
                if (user == null) {
                    user = new User();
                }
                user.setUnionId(loginModel.getUnionId());
                user.setPhone(loginModel.getPhone());
                saveUser(user);
                // A token means a full login: save it, then fetch the profile. Without one, an
                // empty unionId routes to to_coupon_login, otherwise to user.
                if (StringUtils.isNotEmpty(loginModel.getToken())) {
                    Token token = new Token(loginModel.getToken());
                    saveToken(token);
                    getUserInfo();
                } else {
                    if (StringUtils.isEmpty(loginModel.getUnionId())) {
                        changeLoginType(LoginType.to_coupon_login);
                    } else {
                        changeLoginType(LoginType.user);
                    }
                }
            }
        });
    }

    public void wxLogin(String code) {
        User user = getUser();
        // Unlike the other login calls, the phone is sent as null, not an empty string, when no
        // user is stored.
        userRepository.requestAppUnionId(code, user != null ? user.getPhone() : null, new RequestCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel loginModel) {
                User user = getUser();
                if (user == null) {
                    user = new User();
                }
                user.setUnionId(loginModel.getUnionId());
                user.setPhone(loginModel.getPhone());
                saveUser(user);
                if (StringUtils.isNotEmpty(loginModel.getToken())) {
                    Token token = new Token(loginModel.getToken());
                    saveToken(token);
                    getUserInfo();
                } else {
                    // Without a token this path goes to user whatever the unionId is.
                    changeLoginType(LoginType.user);
                }
            }
        });
    }

    public void sendCode() {
        // The countdown starts only after the server accepts the request; a failure shows its
        // message and leaves sending enabled.
        userRepository.requestCode(phoneData, 0, new RequestMultiplyCallback<Integer>() {
            @Override
            public void onFail(BaseException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Integer integer) {
                intervalRange();
            }
        });
    }

    /**
     * interval emits 0, 1, …, 60 (take 61) and the map turns each n into 60 - n, so the label
     * reads "60秒" down to "0秒" over about 60 seconds. Then onComplete restores the initial label
     * and unlocks. doOnSubscribe sets lock before the first tick, so a second tap cannot start a
     * second countdown.
     */
    private void intervalRange() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        setLock(true);
                    }
                })
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        setSecondData(String.format("%s秒", aLong));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error unlocks sending but leaves the last count shown in the label.
                        setLock(false);
                    }

                    @Override
                    public void onComplete() {
                        setSecondData("获取验证码");
                        setLock(false);
                    }
                });

    }

    public boolean isVerifySupport() {
        return SecVerify.isVerifySupport();
    }

    /**
     * On an unsupported device the SDK is not called and the state goes straight to pre_failure.
     * Both outcomes publish preVerify, so the view always gets an answer.
     */
    public void preVerify() {
        if (!isVerifySupport()) {
            preVerifyState = PreVerifyState.pre_failure;
            changeLoginType(LoginType.preVerify);
            return;
        }
        SecVerify.preVerify(new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                XLog.d("preVerify=true");
                preVerifyState = PreVerifyState.pre_success;
                changeLoginType(LoginType.preVerify);
            }

            @Override
            public void onFailure(VerifyException e) {
                preVerifyState = PreVerifyState.pre_failure;
                changeLoginType(LoginType.preVerify);
                XLog.d("preVerify=false");
                XLog.e("失败结果" + e.toString());
                XLog.e("失败结果" + e.getCause());
            }
        });
    }

    /**
     * Starts the SecVerify one-key flow. Choosing another login method switches to to_phone_login;
     * cancelling or failing only logs and leaves loginType unchanged. A result is sent to the
     * server by secVerifyLogin.
     */
    public void verify() {
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {
                XLog.d("onOtherLogin");
                changeLoginType(LoginType.to_phone_login);
            }

            @Override
            public void onUserCanceled() {
                XLog.d("onUserCanceled");
            }

            @Override
            public void onComplete(VerifyResult verifyResult) {
                XLog.d("verify onComplete-->" + verifyResult);
                secVerifyLogin(verifyResult);
            }

            @Override
            public void onFailure(VerifyException e) {
                XLog.d("verify onFailure");
                XLog.e("失败结果" + e.toString());
                XLog.e("失败结果" + e.getCause());
            }
        });
    }

    private void secVerifyLogin(VerifyResult verifyResult) {
        User user = getUser();
        // Forwards the SDK's token, opToken and operator, plus the stored unionId or an empty
        // string; the response is handled with the same branches as phoneLogin.
        userRepository.oneKeyLogin(verifyResult.getToken(), verifyResult.getOpToken(), verifyResult.getOperator(), user == null ? "" : user.getUnionId(), new RequestCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel loginModel) {
                User user = getUser();
                if (user == null) {
                    user = new User();
                }
                user.setUnionId(loginModel.getUnionId());
                user.setPhone(loginModel.getPhone());
                saveUser(user);
                if (StringUtils.isNotEmpty(loginModel.getToken())) {
                    Token token = new Token(loginModel.getToken());
                    saveToken(token);
                    getUserInfo();
                } else {
                    if (StringUtils.isEmpty(loginModel.getUnionId())) {
                        changeLoginType(LoginType.to_coupon_login);
                    } else {
                        changeLoginType(LoginType.user);
                    }
                }
            }
        });
    }

    private void changeLoginType(LoginType type) {
        loginType.setValue(type);
    }

    @Bindable
    public String getSecondData() {
        return secondData;
    }

    public void setSecondData(String secondData) {
        this.secondData = secondData;
        // secondData
        notifyPropertyChanged(BR.locationEnable);
    }

    @Bindable
    public String getPhoneData() {
        return phoneData;
    }


    /**
     * Phone changes also refresh the send-enable and can-click bindings, because both depend on
     * its length.
     */
    public void setPhoneData(String phoneData) {
        this.phoneData = phoneData;
        // phoneData
        notifyPropertyChanged(BR.endTime);
        // sendEnable
        notifyPropertyChanged(BR.minPrice);
        setCanClick();
    }

    @Bindable
    public String getCodeData() {
        return codeData;
    }

    /**
     * Code changes refresh the can-click binding as well.
     */
    public void setCodeData(String codeData) {
        this.codeData = codeData;
        // codeData
        notifyPropertyChanged(BR.availableAmount);
        setCanClick();
    }

    /**
     * Example: an unlocked 11-character phone gives true, a 10-character one gives false, and any
     * phone gives false during the countdown.
     */
    @Bindable
    public boolean isSendEnable() {
        if (lock) {
            return false;
        } else {
            return StringUtils.length(phoneData) == 11;
        }
    }

    @Bindable
    public boolean isCanClick() {
        // Login is clickable only with exactly 11 phone characters and 6 code characters.
        return StringUtils.length(phoneData) == 11 && StringUtils.length(codeData) == 6;
    }

    public void setCanClick() {
        // canClick
        notifyPropertyChanged(BR.agree);
    }

    public boolean preOk() {
        return preVerifyState == PreVerifyState.pre_success;
    }

    public boolean isLock() {
        return lock;
    }

    /**
     * Called by the countdown; refreshes the send-enable binding, since isSendEnable reads lock.
     */
    public void setLock(boolean lock) {
        this.lock = lock;
        // sendEnable
        notifyPropertyChanged(BR.minPrice);
    }

    /**
     * True when there is no stored user or its unionId is empty.
     */
    @Bindable
    public boolean getShowWx() {
        User user = getUser();
        return user == null || StringUtils.isEmpty(user.getUnionId());
    }

    /**
     * No stored user starts preVerify. A missing phone opens to_verify_phone_login if preVerify
     * succeeded earlier, otherwise to_phone_login. A missing unionId opens to_wx_login. A user
     * with both publishes nothing.
     */
    public void toLogin(){
        User user = getUser();
        if(user == null){
            preVerify();
        }else if(StringUtils.isEmpty(user.getPhone())){
            if(preOk()){
                changeLoginType(LoginType.to_verify_phone_login);
            }else{
                changeLoginType(LoginType.to_phone_login);
            }
        }else if(StringUtils.isEmpty(user.getUnionId())){
            changeLoginType(LoginType.to_wx_login);
        }
    }
}

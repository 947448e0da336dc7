/*
 * Drives a change-phone form. sendCode asks UserRepository for an SMS code for phoneData; on
 * success it starts a 60-second countdown that locks the send button and writes the remaining
 * seconds into secondData. login and onUpdate both submit phoneData and codeData to
 * modifyUserPhone and close the screen on success, and onUpdate also re-saves the cached user
 * first. Request failures are shown as toasts. The setters re-notify bindings so that isSendEnable
 * and isCanClick are read again.
 */
package com.torberia.ar.modules.mine.updatephone;

import androidx.databinding.Bindable;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.login.UserRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestMultiplyCallback;
import com.torberia.ar.modules.network.http.basis.exception.base.BaseException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class UpdatePhoneViewModel extends ObservableViewModel {

    /**
     * True while the countdown runs; isSendEnable returns false then, whatever the phone number.
     */
    boolean lock;
    String secondData;
    String phoneData;//手机号
    String codeData;//短信验证码

    private UserRepository userRepository;

    public UpdatePhoneViewModel() {
        // Initial label of the send-code button, restored when the countdown completes.
        setSecondData("获取验证码");
        userRepository = new UserRepository(this);
    }

    public void login() {
        userRepository.modifyUserPhone(phoneData, codeData, new RequestMultiplyCallback<Integer>() {
            @Override
            public void onFail(BaseException e) {
                UpdatePhoneViewModel.this.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Integer result) {
                finish();
            }
        });
    }

    public void sendCode() {

        // The 1 is passed as-is to requestCode along with the phone number.
        userRepository.requestCode(phoneData, 1, new RequestMultiplyCallback<Integer>() {
            @Override
            public void onFail(BaseException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Integer result) {
                handleCode();
            }
        });
    }

    /**
     * 验证码倒计时操作
     */
    private void handleCode() {

        // interval(0, 1s) emits 0, 1, 2, ... from the start, take(61) stops after 0..60, and the
        // map turns these into 60, 59, ..., 0. The label therefore runs from 60秒 down to 0秒 before
        // onComplete restores the original label.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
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
                        // An error also unlocks the button, but leaves secondData at the last
                        // count shown.
                        setLock(false);
                    }

                    @Override
                    public void onComplete() {
                        setSecondData("获取验证码");
                        setLock(false);
                    }
                });

    }


    @Bindable
    public String getSecondData() {
        return secondData;
    }

    public void setSecondData(String secondData) {
        this.secondData = secondData;
        notifyPropertyChanged(BR.locationEnable);
    }

    @Bindable
    public String getPhoneData() {
        return phoneData;
    }

    public void setPhoneData(String phoneData) {
        this.phoneData = phoneData;

        notifyPropertyChanged(BR.endTime);

        // Notifies BR.minPrice, as setLock does, so views bound to that id refresh when the number
        // changes.
        notifyPropertyChanged(BR.minPrice);
        setCanClick();

    }

    @Bindable
    public String getCodeData() {
        return codeData;
    }

    public void setCodeData(String codeData) {
        this.codeData = codeData;
        notifyPropertyChanged(BR.availableAmount);
        setCanClick();
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;

        notifyPropertyChanged(BR.minPrice);
    }

    @Bindable
    public boolean isSendEnable() {

        if (lock) {
            return false;
        }
        // Needs exactly 11 characters as counted by StringUtils; the characters are not checked as
        // digits here.
        return StringUtils.length(phoneData) == 11;
    }

    public void onUpdate(){
        userRepository.modifyUserPhone(phoneData, codeData, new RequestMultiplyCallback<Integer>() {
            @Override
            public void onFail(BaseException e) {
                UpdatePhoneViewModel.this.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Integer result) {
                // The user is re-saved as read from the cache, without phoneData set on it.
                User user = getUser();

                saveUser(user);

                finish();
            }
        });
    }

    @Bindable
    public boolean isCanClick() {
        // Needs an 11-character phone and a 6-character code; for example, a 5-character code
        // keeps this false.
        return StringUtils.length(phoneData) == 11 && StringUtils.length(codeData) == 6;
    }

    public void setCanClick() {
        notifyPropertyChanged(BR.agree);
    }
}

/*
 * Holds an account string and a name typed in through data binding, and sends both to the
 * repository's signWithdraw request when bind() is called. Each bind() call pushes a value into
 * bindTrigger, and switchMap then calls loadBind, which reads the two fields as they are at that
 * moment. The setters therefore have to run before bind(). The response is exposed through
 * bindResult.
 */
package com.torberia.ar.modules.level;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.StringUtils;

import app.state.ObservableViewModel;

public class AccountBindViewModel extends ObservableViewModel {

    private MutableLiveData<Integer> bindTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<String>> bindResult;

    private LevelRepository repository;

    private String alipayAccount;
    private String alipayName;

    public AccountBindViewModel() {
        // switchMap only watches bindTrigger while bindResult has an active observer, so the view
        // must observe getBindResult() for bind() to start a request.
        bindResult = Transformations.switchMap(bindTrigger, this::loadBind);
        repository = new LevelRepository();
    }

    private LiveData loadBind(Integer n) {
        // The current field values are passed as the idCard and realName arguments of
        // signWithdraw.
        return repository.signWithdraw(alipayAccount, alipayName);
    }

    @Bindable
    public String getAlipayAccount() {
        return alipayAccount;
    }

    @Bindable
    public String getAlipayName() {
        return alipayName;
    }

    public LiveData<ResourceData<String>> getBindResult() {
        return bindResult;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
        notifyProperty(BR.idCard);
        notifyProperty(BR.canClick);
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
        notifyProperty(BR.realName);
        notifyProperty(BR.canClick);
    }

    @Bindable
    public boolean isBindEnabled() {
        // Both values must have a length above zero; for example, name "a" with account "" gives
        // false.
        return StringUtils.length(alipayName) > 0 && StringUtils.length(alipayAccount) > 0;
    }

    public void bind() {
        // The value 1 is ignored by loadBind, but every setValue is dispatched, so each call
        // starts a new request; setValue must run on the main thread.
        bindTrigger.setValue(1);
    }
}

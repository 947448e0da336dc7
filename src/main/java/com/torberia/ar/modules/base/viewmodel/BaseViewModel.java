/*
 * Base ViewModel that lets screens drive UI actions and share session data. Loading, toast and
 * finish requests become BaseActionEvent objects posted to one LiveData that the UI observes,
 * while a second LiveData carries BaseEvent values that subclasses set. Rx subscriptions
 * registered through addDisposable are held until the ViewModel is cleared, then disposed
 * together. The current User and Token are read from and written to the default MMKV store under
 * fixed keys, so every subclass sees the same stored session.
 */
package com.torberia.ar.modules.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.XLog;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.network.event.BaseActionEvent;
import com.torberia.ar.modules.network.event.base.BaseEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel implements IViewModelAction {

    private MutableLiveData<BaseEvent> event = new MutableLiveData<>();
    private MutableLiveData<BaseActionEvent> actionLiveData = new MutableLiveData<>();

    private CompositeDisposable compositeDisposable;
    public BaseViewModel(){
        compositeDisposable=new CompositeDisposable();
    }

    @Override
    public void startLoading() {
        startLoading(null);
    }

    @Override
    public void startLoading(String loadingText) {
        // Each action gets its own numeric code so the observer can tell them apart; the message
        // is null when called through the no-argument overload.
        BaseActionEvent baseActionEvent = new BaseActionEvent(1);
        baseActionEvent.setMessage(loadingText);
        actionLiveData.setValue(baseActionEvent);
    }

    @Override
    public void dismissLoading() {
        actionLiveData.setValue(new BaseActionEvent(2));
    }

    @Override
    public void showToast(String msg) {
        BaseActionEvent baseActionEvent = new BaseActionEvent(3);
        baseActionEvent.setMessage(msg);
        actionLiveData.setValue(baseActionEvent);
    }

    @Override
    public void finish() {
        actionLiveData.setValue(new BaseActionEvent(4));
    }

    @Override
    public void finishWithResultOk() {
        actionLiveData.setValue(new BaseActionEvent(5));

    }

    @Override
    public MutableLiveData<BaseActionEvent> getActionLiveData() {
        return actionLiveData;
    }

    /**
     * Once dispose has run, RxJava's CompositeDisposable disposes any disposable added later right
     * away instead of holding it.
     */
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        XLog.d("onCleared");
        // Disposing here stops pending Rx subscriptions from delivering results to a ViewModel
        // that has been cleared.
        dispose();
    }

    public User getUser(){
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeParcelable("USER", User.class);
    }

    public void saveUser(User user){
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("USER", user);
        mmkv.commit();
    }

    public boolean emptyToken(){
        // True when decodeParcelable finds no Token stored under TOKEN and returns null.
        return getToken()==null;
    }

    public void saveToken(Token token){
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("TOKEN", token);
    }

    public Token getToken(){
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeParcelable("TOKEN", Token.class);
    }

    public MutableLiveData<BaseEvent> getEvent() {
        return event;
    }

    public void setEvent(BaseEvent event) {
        this.event.setValue(event);
    }
}

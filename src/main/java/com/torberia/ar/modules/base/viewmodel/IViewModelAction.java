/*
 * Contract for the UI actions a ViewModel can request, with getActionLiveData exposing the stream
 * on which the view receives them as BaseActionEvent values.
 */
package com.torberia.ar.modules.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.torberia.ar.modules.network.event.BaseActionEvent;

public interface IViewModelAction {

    void startLoading();

    void startLoading(String loadingMsg);

    void dismissLoading();

    void showToast(String msg);

    /**
     * 关闭当前页面
     * 通常在UI线程执行
     */
    void finish();

    /**
     * 关闭当前页面
     * 携带ok返回结果码
     */
    void finishWithResultOk();


    MutableLiveData<BaseActionEvent> getActionLiveData();



}

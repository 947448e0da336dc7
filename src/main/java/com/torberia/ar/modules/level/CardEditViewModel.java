/*
 * Holds the editable fields of a business card for data binding, checks them, and turns screen
 * actions into repository requests. Each request follows one pattern: a public method sets a value
 * on a MutableLiveData trigger, and Transformations.switchMap maps that value to a repository
 * LiveData, which the screen reads through the matching getter. submit sends the field values as
 * they stand, so the fields should be filled, for example by fillFromCard, before it is called.
 */
package com.torberia.ar.modules.level;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.BusinessCard;
import com.torberia.ar.modules.base.model.PostResponse;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.StringUtils;

import app.state.ObservableViewModel;

import app.upload.OssUploadRepository;

public class CardEditViewModel extends ObservableViewModel {
    private String name;

    private String avatarUrl;

    private String phone;

    private String email;

    private String wechat;

    private String wechatImg;

    private MutableLiveData<Integer> submitTrigger = new MutableLiveData<>();
    /**
     * submitCard only runs while submitResult has an active observer. The lambda uses
     * cardRepository, which is declared further down; this works because the lambda runs only
     * after construction has finished.
     */
    private LiveData<ResourceData<Integer>> submitResult = Transformations.switchMap(submitTrigger,
            input -> submitCard(input));

    /**
     * The trigger value is ignored, and the card is built from the fields as they are at the
     * moment the trigger fires.
     */
    private LiveData<ResourceData<Integer>> submitCard(Integer input) {
        return cardRepository.saveBusinessCard(getName(), getAvatarUrl(), getPhone(), getEmail(),getWechat(),getWechatImg());
    }

    private MutableLiveData<String> smsRequest = new MutableLiveData<>();
    /**
     * smsResult and verifyResult both call uploadImage on the same repository, passing the string
     * given to requestSmsCode or requestVerifyCode.
     */
    private LiveData<ResourceData<PostResponse>> smsResult = Transformations.switchMap(smsRequest,
            input -> loadSmsCode(input));

    private MutableLiveData<String> verifyRequest = new MutableLiveData<>();
    private LiveData<ResourceData<PostResponse>> verifyResult = Transformations.switchMap(verifyRequest,
            input -> loadVerifyCode(input));

    public LiveData<ResourceData<PostResponse>> getVerifyResult() {
        return verifyResult;
    }

    private LiveData<ResourceData<PostResponse>> loadSmsCode(String input) {
        return codeRepository.uploadImage(input);
    }

    private LiveData<ResourceData<PostResponse>> loadVerifyCode(String input) {
        return codeRepository.uploadImage(input);
    }

    private LevelRepository cardRepository = new LevelRepository();
    private OssUploadRepository codeRepository = new OssUploadRepository();

    @Bindable
    public String getWechatImg() {
        return wechatImg;
    }
    @Bindable
    public String getWechat() {
        return wechat;
    }

    /**
     * Phone must be exactly 11 characters, and name and avatar must not be empty. For example, a
     * 5-character wechat value fails, while an empty one passes.
     */
    @Bindable
    public boolean isValid() {
        // wechat and email are optional, but need at least 6 characters when given
        return (TextUtils.isEmpty(wechat) || StringUtils.length(wechat)>=6)
                && (TextUtils.isEmpty(email) || StringUtils.length(email)>=6)
                && StringUtils.length(phone) == 11
                && !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(avatarUrl);
              }

    public void submit() {
        // The value is always 1. setValue dispatches even when the value repeats, so every call
        // runs submitCard again. Like any setValue, it must be called on the main thread.
        submitTrigger.setValue(1);
    }

    /**
     * Name, phone and avatar fall back to the logged-in user's values when the card's are empty.
     * Email, wechat and wechatImg are copied as they are, even when empty. The user returned by
     * getUser is dereferenced without a null check.
     */
    public void fillFromCard(BusinessCard card) {
        User user=getUser();
        setName(TextUtils.isEmpty(card.getName())?user.getName():card.getName());
        setPhone(TextUtils.isEmpty(card.getPhone())?user.getPhone():card.getPhone());
        setAvatarUrl(TextUtils.isEmpty(card.getImg())?user.getImg():card.getImg());
        setEmail(card.getEmail());
        setWechat(card.getWechat());
        setWechatImg(card.getWechatImg());
    }
    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
        // Each setter for a field that isValid reads also fires canClick, so bindings that depend
        // on it re-evaluate.
        notifyPropertyChanged(BR.canClick);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(BR.icon);
        notifyPropertyChanged(BR.canClick);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
        notifyPropertyChanged(BR.canClick);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
        notifyPropertyChanged(BR.canClick);
    }

    public void setWechatImg(String wechatImg) {
        this.wechatImg = wechatImg;
        // No canClick notice is sent here, because isValid does not read wechatImg.
        notifyPropertyChanged(BR.wxIcon);
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
        notifyPropertyChanged(BR.wxNo);
        notifyPropertyChanged(BR.canClick);
    }

    public void requestSmsCode(String content) {
        smsRequest.setValue(content);
    }
    public void requestVerifyCode(String content) {
        verifyRequest.setValue(content);
    }

    @Bindable
    public String getEmail() {
        return email;
    }
    @Bindable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public LiveData<ResourceData<Integer>> getSubmitResult() {
        return submitResult;
    }

    public LiveData<ResourceData<PostResponse>> getSmsResult() {
        return smsResult;
    }
}

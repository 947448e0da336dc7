/*
 * Loads the user's business card and copies its fields into bindable properties for the layout. It
 * also offers two more requests, share info and a QR code, both with type 2. Each of the three
 * requests has its own trigger fed into switchMap. The constructor fires the card trigger,
 * saveCard() fires the share-info trigger, and refreshShare() fires the QR-code trigger behind
 * posterResult. The view applies a loaded card through bindCard, which goes through each setter so
 * the layout gets property notifications.
 */
package com.torberia.ar.modules.level;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.Logger;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.BusinessCard;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShareInfo;

import app.state.ObservableViewModel;

import java.util.Map;

public class BusinessCardViewModel extends ObservableViewModel {

    private MutableLiveData<Integer> cardTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<BusinessCard>> cardResult;

    private MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<ShareInfo>> shareResult;

    private MutableLiveData<Integer> shareTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<String>> posterResult;

    private LevelRepository repository;

    /**
     * The last card passed to bindCard, returned as is by getCard; it stays null until bindCard
     * runs.
     */
    BusinessCard businessCard;

    String phone;
    String wechat;
    String email;
    String name;
    String img;
    String wechatImg;
    String video;
    String companyTitle;
    String companyImage;
    String companyLink;
    String companyContent;
    String productImage;

    /**
     * Only stored and read through its accessors, with no notification; nothing in this class
     * sends it anywhere.
     */
    private String shareCode;

    /**
     * Changed only through setLoaded; this class never sets it itself.
     */
    private boolean loaded;

    public BusinessCardViewModel() {
        cardResult = Transformations.switchMap(cardTrigger, this::loadCard);
        shareResult = Transformations.switchMap(refreshTrigger, this::loadShare);
        posterResult = Transformations.switchMap(shareTrigger, this::loadPoster);
        // The repository is assigned before refreshCard() so that it exists whenever loadCard is
        // dispatched.
        repository = new LevelRepository();
        // The trigger value is stored at once. The fetch starts when cardResult gets its first
        // active observer, because switchMap then receives the stored value.
        refreshCard();
    }

    private LiveData loadCard(Integer n) {
        return repository.fetchBusinessCard();
    }

    private LiveData loadShare(Boolean n) {
        // The 2 is passed to fetchShareInfo as its type argument.
        return repository.fetchShareInfo(2);
    }

    private LiveData loadPoster(Integer n) {
        // The 2 is passed to fetchQrcode, which puts it under the "type" key of the request body.
        return repository.fetchQrcode(2);
    }

    @Bindable
    public String getImg() {
        return img;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    @Bindable
    public String getProductImage() {
        return productImage;
    }

    public LiveData<ResourceData<String>> getPosterResult() {
        return posterResult;
    }

    public String getShareCode() {
        return shareCode;
    }

    public LiveData<ResourceData<BusinessCard>> getCardResult() {
        return cardResult;
    }

    public LiveData<ResourceData<ShareInfo>> getShareResult() {
        return shareResult;
    }

    @Bindable
    public String getTitle() {
        return companyTitle;
    }

    @Bindable
    public String getVideo() {
        return video;
    }

    @Bindable
    public String getWechat() {
        return wechat;
    }

    @Bindable
    public String getWechatImg() {
        return wechatImg;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void refreshShare() {
        shareTrigger.setValue(1);
    }

    public void refreshCard() {
        cardTrigger.setValue(1);
    }

    public void bindCard(BusinessCard card) {
        // card is dereferenced right away, so it must not be null.
        businessCard = card;
        setPhone(card.getPhone());
        setWechat(card.getWechat());
        setEmail(card.getEmail());
        setName(card.getName());
        setImg(card.getImg());
        setWechatImg(card.getWechatImg());
        Map<String, String> company = card.getCompany();
        Map<String, String> produce = card.getProduce();
        // If company or produce is null, the matching fields keep their earlier values instead of
        // being cleared; a missing key gives null through Map.get.
        if (company != null) {
            setTitle(company.get("title"));
            setCompanyImage(company.get("image"));
            setCompanyLink(company.get("link"));
            setCompanyContent(company.get("content"));
        }
        if (produce != null) {
            setProductImage(produce.get("image"));
            setVideo(produce.get("video"));
        }
    }

    public void setCompanyImage(String companyImage) {
        this.companyImage = companyImage;
        notifyProperty(BR.companyImage);
    }

    public void setCompanyLink(String companyLink) {
        this.companyLink = companyLink;
        notifyProperty(BR.companyLink);
    }

    public void setCompanyContent(String companyContent) {
        this.companyContent = companyContent;
        // Notifies BR.content, the id used for this property.
        notifyProperty(BR.content);
    }

    public void setEmail(String email) {
        // Null or empty input is stored as the placeholder "-", which isValidValue recognises; for
        // example, setEmail("") stores "-".
        if (TextUtils.isEmpty(email)) {
            this.email = "-";
        } else {
            this.email = email;
        }
        notifyProperty(BR.email);
    }

    public void setImg(String img) {
        this.img = img;
        notifyProperty(BR.img);
    }

    public void setName(String name) {
        this.name = name;
        notifyProperty(BR.name);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyProperty(BR.phone);
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
        notifyProperty(BR.productImage);
    }

    public void setShareCode(String shareCode) {
        // No property notification, since shareCode has no bindable getter.
        this.shareCode = shareCode;
    }

    public void setTitle(String companyTitle) {
        this.companyTitle = companyTitle;
        notifyProperty(BR.title);
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setVideo(String video) {
        this.video = video;
        notifyProperty(BR.video);
    }

    public void setWechat(String wechat) {
        // Same placeholder rule as setEmail: null or empty becomes "-", and the change is
        // announced under BR.wx.
        if (TextUtils.isEmpty(wechat)) {
            this.wechat = "-";
        } else {
            this.wechat = wechat;
        }
        notifyProperty(BR.wx);
    }

    public void setWechatImg(String wechatImg) {
        this.wechatImg = wechatImg;
        notifyProperty(BR.wxImg);
    }

    public void saveCard() {
        // The true value is not read by loadShare; each call starts another share-info request.
        refreshTrigger.setValue(true);
    }

    public boolean isValidValue(String value) {
        // Only the exact placeholder "-" gives false. null gives true, because equals is called on
        // the literal.
        boolean flag = "-".equals(value);
        Logger.debug("flag--->" + flag);
        return !flag;
    }

    public BusinessCard getCard() {
        return businessCard;
    }

    @Bindable
    public String getCompanyImage() {
        return companyImage;
    }

    @Bindable
    public String getCompanyLink() {
        return companyLink;
    }

    @Bindable
    public String getCompanyContent() {
        return companyContent;
    }

    @Bindable
    public String getEmail() {
        return email;
    }
}

/*
 * Loads one day's time slots and holds the tab labels and active tab as bindable properties for
 * the layout. Callers set the date index and the shop parameters first. getShopTimeData then sets
 * the trigger itself, so fetching the LiveData starts the load, and refresh reloads with the same
 * parameters. The last successful result is kept so tabs can switch lists without a new request.
 */
package com.torberia.ar.modules.shop;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.Logger;

import app.state.ObservableViewModel;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.model.ShopTimeWrap;

/*
 * 上/下/晚时间段
 */
public class ShopTimeListViewModel extends ObservableViewModel {

    private String morningName;
    private String afternoonName;
    private String nightName;

    // 当前选择tab
    private int activeTab;


    private long shopId;

    private String dateText;

    private int dateIndex;

    private ShopTime[] shopTimes;

    private ShopRepository repository;
    private MutableLiveData<Boolean> refreshTrigger;

    private LiveData<ResourceData<ShopTimeWrap>> shopTimeData;

    /**
     * Last successful result, set by the fragment; null until then.
     */
    ShopTimeWrap wrap;

    public ShopTimeListViewModel() {
        refreshTrigger = new MutableLiveData<>();
        shopTimeData = Transformations.switchMap(refreshTrigger, this::loadShopTimes);
        repository = new ShopRepository();
    }

    /**
     * Reads date text, shop id and times at trigger time, so setShopTimeParams must come first.
     */
    private LiveData loadShopTimes(Boolean refresh) {
        return repository.fetchAvailableShopTimes(dateText, shopId, shopTimes);
    }

    public void refresh() {
        refreshTrigger.setValue(true);
    }

    /**
     * Each label setter notifies its binding id so the bound view rereads the getter.
     */
    public void setAfternoonName(String afternoonName) {
        this.afternoonName = afternoonName;
        notifyProperty(BR.afternoon);
    }

    public void setMorningName(String morningName) {
        this.morningName = morningName;
        notifyProperty(BR.morning);
    }

    public void setNightName(String nightName) {
        this.nightName = nightName;
        notifyProperty(BR.night);
    }

    public void setActiveTab(int activeTab) {
        this.activeTab = activeTab;
        notifyProperty(BR.selectTab);
    }

    @Bindable
    public String getAfternoonName() {
        Logger.debug("afternoon--" + afternoonName);
        return afternoonName;
    }

    @Bindable
    public String getMorningName() {
        return morningName;
    }

    @Bindable
    public String getNightName() {
        return nightName;
    }

    @Bindable
    public int getActiveTab() {
        return activeTab;
    }

    /**
     * Every call sets the trigger, so calling this twice starts two loads; switchMap forwards only
     * the latest one.
     */
    public LiveData<ResourceData<ShopTimeWrap>> getShopTimeData() {
        refreshTrigger.setValue(true);
        return shopTimeData;
    }

    public void setWrap(ShopTimeWrap wrap) {
        this.wrap = wrap;
    }

    public ShopTimeWrap getWrap() {
        return wrap;
    }

    public int getDateIndex() {
        return dateIndex;
    }

    public void setDateIndex(int dateIndex) {
        this.dateIndex = dateIndex;
    }

    public void setShopTimeParams(long shopId, ShopTime[] shopTimes, String dateText) {
        this.shopId = shopId;
        this.shopTimes = shopTimes;
        this.dateText = dateText;
        Logger.debug("data-->" + dateText);
    }
}

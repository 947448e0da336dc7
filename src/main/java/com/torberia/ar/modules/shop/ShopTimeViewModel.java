/*
 * Holds the booking-time state shared by the day pages: service, candidate times, current day
 * index, chosen slot, and per-day minimum price and coupon count for seven days. selectTime
 * publishes through selectedTimeData so every observing page can redraw.
 */
package com.torberia.ar.modules.shop;

import androidx.lifecycle.MutableLiveData;

import app.state.AppViewModel;

import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.ShopService;
import com.torberia.ar.modules.base.model.ShopTime;

/**
 * 预约时间选择状态
 */
public class ShopTimeViewModel extends AppViewModel {
    ShopTime[] shopTimes;

    ShopService service;

    int dateIndex = 0;

    ShopTime selectedTime;
    /**
     * 每天最低价格
     */
    double[] dayPrices = {0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00};

    /**
     * 每天会员卡和现金券数量
     */
    int[] dayCounts = {0, 0, 0, 0, 0, 0, 0};

    MutableLiveData<ShopTime> selectedTimeData = new MutableLiveData<>();

    /**
     * True until selectTime receives a slot whose id is not -1.
     */
    public boolean isTimeUnselected() {
        return selectedTime == null;
    }

    public double getCurrentPrice() {
        return getPrice(dateIndex);
    }

    public double getPrice(int day) {
        // Only the upper bound is checked: getPrice(7) returns 0.00, while a negative day throws
        // ArrayIndexOutOfBoundsException.
        if (day < dayPrices.length) {
            return dayPrices[day];
        }
        return 0.00;
    }

    public void setPrice(int day, double price) {
        if (day < dayPrices.length) {
            dayPrices[day] = price;
        }
    }

    public MutableLiveData<ShopTime> getSelectedTimeData() {
        return selectedTimeData;
    }

    public ShopTime[] getShopTimes() {
        return shopTimes;
    }

    public void setShopTimes(ShopTime[] shopTimes) {
        this.shopTimes = shopTimes;
    }

    public int getDateIndex() {
        return dateIndex;
    }

    public void setDateIndex(int dateIndex) {
        this.dateIndex = dateIndex;
    }

    public ShopTime getSelectedTime() {
        return selectedTime;
    }

    public void selectTime(ShopTime shopTime) {
        // Id -1 notifies observers without replacing the chosen slot.
        if (shopTime.getId() != -1) {
            selectedTime = shopTime;
        }
        selectedTimeData.setValue(shopTime);
    }

    public void setService(ShopService service) {
        this.service = service;
    }

    public ShopService getService() {
        return service;
    }

    public int getCurrentCount() {
        return getCount(dateIndex);
    }

    /**
     * Same bounds as getPrice: 7 or above gives 0, a negative day throws.
     */
    public int getCount(int day) {
        if (day < dayCounts.length) {
            return dayCounts[day];
        }
        return 0;
    }

    public void setCount(int day, int count) {
        if (day < dayCounts.length) {
            dayCounts[day] = count;
        }
    }


    public void setShop(Shop shop) {

    }
}

/*
 * Loads the list of exchangeable coupons and exchanges one coupon by id, each through a trigger
 * that switchMap maps onto a repository call. The constructor fires the list trigger.
 * triggerExchange passes the coupon id itself through its trigger, and the exchange result is a
 * Double.
 */
package com.torberia.ar.modules.level;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.CouponExchange;
import com.torberia.ar.modules.base.model.ResourceData;

import app.state.AppViewModel;

import java.util.List;

public class CouponViewModel extends AppViewModel {

    private MutableLiveData<Integer> refreshTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<List<CouponExchange>>> couponsResult;

    private MutableLiveData<Integer> exchangeTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<Double>> totalResult;

    private LevelRepository repository;

    public CouponViewModel() {
        couponsResult = Transformations.switchMap(refreshTrigger, this::loadCoupons);
        totalResult = Transformations.switchMap(exchangeTrigger, this::loadTotal);
        repository = new LevelRepository();
        // refresh() runs after the repository is assigned, because loadCoupons uses it.
        refresh();
    }

    private LiveData loadCoupons(Integer n) {
        return repository.fetchCoupons();
    }

    private LiveData loadTotal(Integer id) {
        // The trigger value is the coupon id, unboxed to int for exchangeCoupon.
        return repository.exchangeCoupon(id);
    }

    public void triggerExchange(int id){
        // setValue dispatches every value, so repeating the same id sends the exchange request
        // again.
        exchangeTrigger.setValue(id);
    }

    public LiveData<ResourceData<List<CouponExchange>>> getCoupons() {
        return couponsResult;
    }

    public LiveData<ResourceData<Double>> getTotal() {
        return totalResult;
    }

    public void refresh() {
        refreshTrigger.setValue(1);
    }

}

/*
 * Loads the coupons usable for a set of goods so that one can be chosen. cate and excludedIds are
 * read when a request starts, so they should be set before setSkuInfos emits into skuInfos. The
 * switchMap then calls loadCouponsForGoods and getCouponWrap exposes the result.
 */
package app.coupon;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.CouponWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.SkuInfo;

import app.state.AppViewModel;

public class CouponSelectViewModel extends AppViewModel {

    private MutableLiveData<SkuInfo[]> skuInfos = new MutableLiveData<>();
    private LiveData<ResourceData<CouponWrap>> couponWrap;

    private CouponRepository repository;
    private int cate;
    private int[] excludedIds;
    /**
     * Only stored and returned here; no request uses it.
     */
    private Coupon coupon;

    public CouponSelectViewModel() {
        couponWrap = Transformations.switchMap(skuInfos, this::loadCoupons);
        repository = new CouponRepository();
    }

    private LiveData<ResourceData<CouponWrap>> loadCoupons(SkuInfo[] skuInfos) {
        // If setExcludedIds was never called, excluded_id goes into the map as null.
        return repository.loadCouponsForGoods(cate, excludedIds, skuInfos);
    }

    public LiveData<ResourceData<CouponWrap>> getCouponWrap() {
        return couponWrap;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setSkuInfos(SkuInfo[] info) {
        // Null is ignored, so no request starts and the previous result stays current.
        if (null == info) return;
        skuInfos.setValue(info);
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setExcludedIds(int[] excludedIds) {
        this.excludedIds = excludedIds;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
}

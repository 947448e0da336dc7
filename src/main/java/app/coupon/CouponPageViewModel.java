/*
 * Loads the coupons and service cards available for one category through loadCouponsForOrder.
 * refresh pushes a value into loadTrigger, and the switchMap starts a new request with the current
 * cate, replacing the previous one's LiveData.
 */
package app.coupon;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.CouponWrap;
import com.torberia.ar.modules.base.model.ResourceData;

import app.state.AppViewModel;

public class CouponPageViewModel extends AppViewModel {
    private LiveData<ResourceData<CouponWrap>> couponWrap;
    private MutableLiveData<Boolean> loadTrigger = new MutableLiveData<>();

    private CouponRepository repository;
    private int[] excludedIds;
    private int cate;

    public CouponPageViewModel() {
        couponWrap = Transformations.switchMap(loadTrigger, this::loadCoupons);
        repository = new CouponRepository();
        // Starts empty, and nothing here changes it, so the request's exclusion list is empty.
        excludedIds = new int[0];
    }

    private LiveData<ResourceData<CouponWrap>> loadCoupons(Boolean input) {
        // The emitted Boolean is unused. Null infos leaves out goods_info, and date 0 leaves out
        // time_id in loadShopCoupons.
        return repository.loadCouponsForOrder(cate, excludedIds, null, 0);
    }

    public int getCate() {
        return cate;
    }

    public LiveData<ResourceData<CouponWrap>> getCouponWrap() {
        return couponWrap;
    }

    public void refresh() {
        // The value true only serves as a trigger. Repeated calls each start a new load.
        loadTrigger.setValue(true);
    }

    public void setCate(int cate) {
        this.cate = cate;
    }
}

/*
 * Loads the shareable coupons for one category. setCategory only stores the category. reload emits
 * it into categoryInput, the switchMap fetches loadCouponList, and getCouponList exposes the
 * newest result.
 */
package app.coupon;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.ResourceData;

import app.state.AppViewModel;

import java.util.List;

public class CouponListViewModel extends AppViewModel {

    private MutableLiveData<Integer> categoryInput = new MutableLiveData<>();
    private LiveData<ResourceData<List<Coupon>>> couponList;
    private int category;

    private CouponRepository repository;

    public CouponListViewModel() {
        couponList = Transformations.switchMap(categoryInput, this::queryCoupons);
        repository = new CouponRepository();
    }

    private LiveData<ResourceData<List<Coupon>>> queryCoupons(Integer integer) {
        // Reads the category field rather than the emitted integer. The two match because reload
        // emits the field itself.
        return repository.loadCouponList(category);
    }

    public LiveData<ResourceData<List<Coupon>>> getCouponList() {
        return couponList;
    }

    public void reload() {
        // setValue always notifies, so reloading the same category still starts a fresh request.
        categoryInput.setValue(category);
    }

    public void setCategory(int category) {
        this.category = category;
    }
}

/*
 * Carries a refresh signal between a parent fragment and the children that observe it.
 * CouponListFragment reloads when it receives true.
 */
package app.coupon;

import androidx.lifecycle.MutableLiveData;

import app.state.AppViewModel;

/**
 * 通知可刷新的
 */
public class RefreshViewModel extends AppViewModel {
    /**
     * Package-private, so code in app.coupon can also reach it directly.
     */
    MutableLiveData<Boolean> refreshSignal = new MutableLiveData<>();

    public MutableLiveData<Boolean> getRefreshSignal() {
        return refreshSignal;
    }
}

/*
 * Wraps the coupon endpoints of RequestCenter. Each method builds the service call and passes it,
 * with the caller's callback, to BaseRepository.execute, so results reach the callback as an
 * untyped Map.
 */
package com.torberia.ar.modules.mine.coupon;

import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.network.http.basis.BaseRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.network.http.service.RequestCenter;

import java.util.Map;

public class CouponRepository extends BaseRepository {
    public CouponRepository(BaseViewModel viewModel) {
        super(viewModel);
    }

    /**
     * CouponViewModel passes its cate as status and an empty id array unless setExcludedId has
     * replaced that array.
     */
    public void getMyCoupon(int status, int[] systemCouponId, RequestCallback<Map> callback) {
        execute(getService(RequestCenter.class).getMyCoupon(status, systemCouponId), callback);
    }

    public void chooseBestCoupon(int preferredType,int[] systemCouponIdArr, RequestCallback<Map> callback) {
        execute(getService(RequestCenter.class).chooseBestCoupon(preferredType, systemCouponIdArr), callback);
    }
}

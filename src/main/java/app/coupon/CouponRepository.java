/*
 * Builds parameters for the coupon endpoints of AppApi and exposes each response as LiveData of
 * ResourceData. Most methods assemble a parameter map and hand the call to observeResponse.
 * loadCouponDetail also maps the raw map response into a Coupon through toCouponResource.
 * verifyCode subscribes by itself so it can delay the response and translate its code.
 * loadCouponsForOrder only wraps loadShopCoupons.
 */
package app.coupon;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.Logger;
import app.network.BaseRepository;
import app.network.BaseResponse;

import api.AppApi;

import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.CouponExcluded;
import com.torberia.ar.modules.base.model.CouponWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.model.SkuInfo;
import com.torberia.ar.modules.base.utils.DateUtils;
import com.torberia.ar.modules.base.utils.JsonObjectToJavaBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CouponRepository extends BaseRepository {
    /**
     * On SUCCESS, a missing "item" key gives success with null data, and a non-null item map is
     * converted to a Coupon. A present but null item falls through, as does every other status, to
     * the final line, which keeps the status, code and message but drops the data.
     */
    private static ResourceData toCouponResource(ResourceData data) {
        switch (data.getStatus()) {
            case SUCCESS : {
                Map mapData = (Map) data.getData();
                if (!mapData.containsKey("item")) {
                    return ResourceData.success(null);
                }
                Map coupon = (Map) mapData.get("item");
                if (coupon != null) {
                    return ResourceData.success(JsonObjectToJavaBean.convertMap(coupon, Coupon.class));
                }
                break;
            }
        }
        return ResourceData.of(data.getStatus(), data.getCode(), data.getMessage(), null);
    }
    public LiveData<ResourceData<Coupon>> loadCouponDetail(long shopId, long date, int state, List<CouponExcluded> excludedId, long couponId, long cardId) {
        // Only the day part of the millisecond timestamp is sent, as "yyyy-MM-dd".
        SimpleDateFormat sdf = DateUtils.createDateFormat("yyyy-MM-dd");
        Map<String, Object> params = new HashMap<>();
        params.put("id", shopId);
        params.put("date", sdf.format(new Date(date)));
        params.put("time_id", state);
        params.put("excluded_id", excludedId);
        // A coupon or card id of 0 or less leaves its key out of the request.
        if(couponId>0) {
            params.put("coupon_id",couponId);
        }
        if(cardId>0) {
            params.put("card_id",cardId);
        }
        return Transformations.map(observeResponse(createService(AppApi.class).chooseNewBestCoupon(params)), CouponRepository::toCouponResource);
    }

    public LiveData<ResourceData<Object>> loadCodeInfo(String input) {
        return observeResponseWithLoading(createService(AppApi.class).exchangeCoupon(input), true);
    }

    public LiveData<ResourceData<Integer>> verifyCode(String activityId, String code) {
        // Returned at once and filled later when the response arrives.
        MutableLiveData<ResourceData<Integer>> result = new MutableLiveData<>();
        // The work runs on the io scheduler and each response is held 500 ms. Results are
        // delivered on the main thread, which allows setValue in onNext.
        createService(AppApi.class).doActivityCouponCollect(activityId, code)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<Integer> baseResponse) {
                        Logger.error("onNext->" + System.currentTimeMillis());
                        // A response code of 200 counts as success with its data and message. Any
                        // other code becomes an error carrying the server's code and message with
                        // null data.
                        if (baseResponse.getCode() == 200) {
                            result.setValue(ResourceData.success(baseResponse.getData(), baseResponse.getMessage()));
                        } else {
                            result.setValue(ResourceData.error(baseResponse.getCode(), baseResponse.getMessage(), null));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures that produce no response go to postError instead of onNext.
                        postError(result, e, false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return result;
    }

    /**
     * Delegates with shop id 0, the ids as coupons taken (type 1) and the given date as orderDate.
     */
    public LiveData<ResourceData<CouponWrap>> loadCouponsForOrder(int category, int[] ids, SkuInfo[] infos, long date) {
        // Each id becomes an exclusion of type 1, so ids {5, 9} give two entries, 5 and 9, both of
        // type 1. An empty array still sends an empty list.
        List<CouponExcluded> excluded = new ArrayList<>();
        for (int id : ids) {
            CouponExcluded coupon = new CouponExcluded();
            coupon.setId(id);
            coupon.setType(1);
            excluded.add(coupon);
        }
        return loadShopCoupons(0, category, excluded, infos, date);
    }

    public LiveData<ResourceData<CouponWrap>> loadCouponsForShopTime(long shopId, ShopTime date, long shopId2, int cate, List<CouponExcluded> excludedId) {
        SimpleDateFormat sdf = DateUtils.createDateFormat("yyyy-MM-dd");
        Map<String, Object> params = new HashMap<>();
        params.put("id",shopId);
        // time_id comes from the ShopTime id, while id and shop_id take the two separate shop id
        // arguments.
        params.put("time_id",date.getId());
        params.put("date", sdf.format(date.getTimestamp()));
        params.put("shop_id",shopId2);
        params.put("cate",cate);
        params.put("excluded_id",excludedId);
        return observeResponse(createService(AppApi.class).getMyNewCoupon(params));
    }

    public LiveData<ResourceData<CouponWrap>> loadCouponsForGoods(int cate, int[] excludeIds, SkuInfo[] infos) {
        Map<String, Object> param = new HashMap<>();
        param.put("cate", cate);
        // Here the excluded ids go out as a raw int array, whereas loadShopCoupons sends a list of
        // CouponExcluded.
        param.put("excluded_id", excludeIds);
        if (null != infos) {
            param.put("goods_info", infos);
        }
        return observeResponse(createService(AppApi.class).getMyCouponList(param));
    }

    public LiveData<ResourceData<List<Coupon>>> loadCouponList(int category) {
        // The category is passed straight to the call instead of through a parameter map.
        return observeResponse(createService(AppApi.class).getShareCoupon(category));
    }

    public LiveData<ResourceData<CouponWrap>> loadShopCoupons(long shopId, int cate, List<CouponExcluded> excluded, SkuInfo[] infos, long orderDate) {
        Map<String, Object> param = new HashMap<>();
        param.put("shop_id", shopId);
        param.put("cate", cate);
        param.put("excluded_id", excluded);
        // The order date goes under the time_id key and only when it is positive.
        // CouponPageViewModel passes 0, so the key is left out there.
        if (orderDate > 0) {
            param.put("time_id", orderDate);
        }
        // Null infos leaves out goods_info.
        if (null != infos) {
            param.put("goods_info", infos);
        }
        return observeResponse(createService(AppApi.class).getMyAvailableCoupons(param));
    }
}

/*
 * Turns AppApi calls into LiveData for callers. Each method creates an AppApi service with the
 * inherited createService and hands the resulting call to the inherited observeResponse, so
 * callers observe a ResourceData wrapper instead of handling the call themselves. No state is kept
 * between calls.
 */
package app.ad;

import androidx.lifecycle.LiveData;

import com.torberia.ar.modules.base.data.Ad;
import com.torberia.ar.modules.base.model.Advertisement;
import com.torberia.ar.modules.base.model.ImSign;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShareInfo;
import com.torberia.ar.modules.base.model.Version;

import api.AppApi;
import app.network.BaseRepository;

public class AdRepository extends BaseRepository {

    public LiveData<ResourceData<Integer>> fetchCount(int count){
        return observeResponse(createService(AppApi.class).addActivityFinish(count));
    }

    public LiveData<ResourceData<Version>> checkVersion(String versionId) {
        // The first argument to checkAppVersion is fixed at 1; only the version id comes from the
        // caller.
        return observeResponse(createService(AppApi.class).checkAppVersion(1, versionId));
    }

    public LiveData<ResourceData<Advertisement>> fetchAdvertisement(int width, int height) {
        return observeResponse(createService(AppApi.class).getAdvertisement(width, height));
    }

    public LiveData<ResourceData<ShareInfo>> fetchShareInfo(int objectType, int objectId) {
        // getCouponShareDetail takes the id before the type, the reverse of this method's
        // parameter order, so the two arguments appear swapped relative to the signature above.
        return observeResponse(createService(AppApi.class).getCouponShareDetail(objectId, objectType));
    }

    public LiveData<ResourceData<Ad>> fetchAds() {
        return observeResponse(createService(AppApi.class).getPopupActivity());
    }

    public LiveData<ResourceData<ShareInfo>> fetchShopShareInfo(long shopId, int shopType){
        // The middle argument is fixed at 1, between the caller's shop id and shop type.
        return observeResponse(createService(AppApi.class).getSharePromote(shopId, 1, shopType));
    }

    public LiveData<ResourceData<ImSign>> fetchImSign(){
        return observeResponse(createService(AppApi.class).getTimSign(1));
    }
}

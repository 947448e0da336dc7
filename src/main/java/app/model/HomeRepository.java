/*
 * Asks the API for the home info and returns it as LiveData of ResourceData, going through the
 * base repository's loading-aware wrapper with its flag set to true.
 */
package app.model;

import androidx.lifecycle.LiveData;

import com.torberia.ar.modules.base.model.HomeWrap;
import com.torberia.ar.modules.base.model.ResourceData;

import api.AppApi;
import io.reactivex.Observable;
import app.network.BaseRepository;
import app.network.BaseResponse;

/**
 * 首页依赖的数据处理类
 */
public class HomeRepository extends BaseRepository {

    public LiveData<ResourceData<HomeWrap>> getHomeBanners() {
        AppApi api = createService(AppApi.class);
        Observable<BaseResponse<HomeWrap>> observable = api.getHomeInfo(0);
        return observeResponseWithLoading(observable, true);
    }


}

/*
 * Fetches the home screen data: requestHomeInfo passes the given access token to the RequestCenter
 * home endpoint and hands the reply to the callback through the base repository's execute.
 */
package com.torberia.ar.modules.home;

import com.torberia.ar.modules.base.model.HomeWrap;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.network.http.basis.BaseRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.network.http.service.RequestCenter;

public class HomeRepository extends BaseRepository {


    public HomeRepository(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    public void requestHomeInfo(String accessToken, RequestCallback<HomeWrap> requestCallback) {
        RequestCenter requestCenter = getService(RequestCenter.class);
        execute(requestCenter.getHomeInfo(accessToken), requestCallback);
    }


}

/*
 * Requests the app version check through the shared RequestCenter service and hands the Version
 * result to the caller's callback, using the view model given to the base repository.
 */
package com.torberia.ar.modules.version;

import com.torberia.ar.modules.base.model.Version;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.network.http.basis.BaseRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.network.http.service.RequestCenter;

public class VersionRepository extends BaseRepository {

    public VersionRepository(BaseViewModel viewModel) {
        super(viewModel);
    }

    public void checkAppVersion(String browser, RequestCallback<Version> callback) {
        // The first argument is always the literal 1, so only browser varies between calls.
        executeQuietly(getService(RequestCenter.class).checkAppVersion(1, browser), callback);
    }
}

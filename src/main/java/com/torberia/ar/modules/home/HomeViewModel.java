/*
 * Checks with the backend whether a newer app version exists and exposes the answer through the
 * version LiveData.
 */
package com.torberia.ar.modules.home;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Version;
import com.torberia.ar.modules.base.utils.XAppVersion;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.version.VersionRepository;

public class HomeViewModel extends ObservableViewModel {

    MutableLiveData<Version> version = new MutableLiveData<>();
    VersionRepository versionRepository;

    public HomeViewModel() {
        versionRepository = new VersionRepository(this);
    }

    public void requestVersion() {
        versionRepository.checkAppVersion(XAppVersion.getVersion(), new RequestCallback<Version>() {
            @Override
            public void onSuccess(Version data) {
                // Any non-null reply is stored under VERSION, even the newest one, but only a
                // reply that is not the newest is posted, so observers of version see a value only
                // when an update is offered.
                if (data != null) {
                    MMKV mmkv = MMKV.defaultMMKV();
                    mmkv.encode("VERSION", data);
                    mmkv.commit();
                    if (data.isNewest()) {
                        return;
                    }
                    version.setValue(data);
                }
            }
        });
    }

    public MutableLiveData<Version> getVersion() {
        return version;
    }

    public void setVersion(MutableLiveData<Version> version) {
        this.version = version;
    }
}

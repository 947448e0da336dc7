/*
 * Asks the version repository about the installed app version and stores any returned Version in
 * the default MMKV store under the key "VERSION", where other code can read it later.
 */
package com.torberia.ar.modules.mine.about;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Version;
import com.torberia.ar.modules.base.utils.XAppVersion;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.version.VersionRepository;

public class AboutViewModel extends BaseViewModel {

    VersionRepository versionRepository;
    MutableLiveData<Version> version = new MutableLiveData<>();

    public AboutViewModel(){
        // The repository is given this view model, which BaseRepository's constructor takes.
        versionRepository = new VersionRepository(this);
    }

    public void requestVersion(){
        versionRepository.checkAppVersion(XAppVersion.getVersion(), new RequestCallback<Version>() {
            @Override
            public void onSuccess(Version data) {
                // A null reply leaves any previously stored VERSION entry untouched.
                if(data == null) {
                    return;
                }
                MMKV mmkv = MMKV.defaultMMKV();
                // encode replaces whatever value is already held under the same key, and commit
                // follows so the write is flushed.
                mmkv.encode("VERSION", data);
                mmkv.commit();
            }
        });
    }
}

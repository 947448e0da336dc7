/*
 * Runs a version check on demand. checkVersion posts the current app version name into
 * checkTrigger, and the switchMap turns each new name into a fresh repository.checkVersion
 * LiveData, dropping the previous one. Observers of getVersionResult see only the latest check,
 * and no load starts until that result is observed.
 */
package app.version;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Version;
import com.torberia.ar.modules.base.utils.XAppVersion;

import app.ad.AdRepository;
import app.state.AppViewModel;

public class VersionViewModel extends AppViewModel {

    private MutableLiveData<String> checkTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<Version>> versionResult;
    private AdRepository repository;

    public VersionViewModel() {
        this.versionResult = Transformations.switchMap(checkTrigger, versionName -> loadVersion(versionName));
        this.repository = new AdRepository();
    }

    private LiveData loadVersion(String versionName) {
        return repository.checkVersion(versionName);
    }

    public LiveData<ResourceData<Version>> getVersionResult() {
        return versionResult;
    }

    public void checkVersion() {
        // LiveData.setValue must be called on the main thread.
        checkTrigger.setValue(XAppVersion.getVersion());
    }
}

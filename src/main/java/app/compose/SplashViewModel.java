/*
 * Holds the state of a splash sequence: requestInit sends the current app version through a
 * switchMap to AdRepository.checkVersion, and requestAd, for a user with a phone and a unionId,
 * fetches ads the same way. Screens write outcomes back through the setters for version, ad, skip,
 * guide and permission, and read them later. stepState and the pendingSteps queue carry which step
 * comes next, and a passed Bundle is kept in LiveData for observers.
 */
package app.compose;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.state.AppViewModel;

import app.ad.AdRepository;

import com.torberia.ar.modules.base.data.Ad;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.model.Version;
import com.torberia.ar.modules.base.utils.XAppVersion;
import com.torberia.ar.modules.base.utils.StringUtils;

import java.util.LinkedList;
import java.util.Queue;

public class SplashViewModel extends AppViewModel {
    /**
     * Holds the version string; each new value starts another checkVersion call for it.
     */
    private MutableLiveData<String> initTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<Version>> versionResult = Transformations.
            switchMap(initTrigger, this::fetchVersion);

    private LiveData<ResourceData<Version>> fetchVersion(String version) {
        return adRepository.checkVersion(version);
    }

    private MutableLiveData<Boolean> adRequestTrigger = new MutableLiveData<>();

    /**
     * The Boolean is ignored; every requestAd that passes its guard, even repeating true, triggers
     * a new fetchAds.
     */
    private LiveData<ResourceData<Ad>> adResult = Transformations.
            switchMap(adRequestTrigger, this::fetchAd);

    private LiveData<ResourceData<Ad>> fetchAd(Boolean trigger) {
        return adRepository.fetchAds();
    }

    /**
     * Step ids in run order; getPendingSteps hands out this same queue, so callers that poll it
     * consume the steps.
     */
    private Queue<Integer> pendingSteps = new LinkedList<>();
    private MutableLiveData<Integer> stepState = new MutableLiveData<>();
    private AdRepository adRepository = new AdRepository();
    private boolean guideShown;
    private boolean permissionGranted;
    private Version version;
    private boolean adSkipped;
    private Ad ad;

    {
        // pendingSteps is declared above this initializer and already exists; bundleData below it
        // does not yet, which is fine because only the queue is touched.
        initPendingSteps();
    }

    private MutableLiveData<Bundle> bundleData = new MutableLiveData<>();

    public void setBundleData(Bundle bundleData) {
        this.bundleData.setValue(bundleData);
    }

    private void initPendingSteps() {
        // Clearing first makes a repeated call reset the queue to 1, 2, 3, 5 instead of appending
        // a second set; 4 is never queued.
        pendingSteps.clear();
        pendingSteps.add(1);
        pendingSteps.add(2);
        pendingSteps.add(3);
        pendingSteps.add(5);
    }

    public void startFlow() {
        // Emits step 1 without taking anything out of pendingSteps.
        stepState.setValue(1);
    }

    public void requestInit() {
        initTrigger.setValue(XAppVersion.getVersion());
    }

    public void requestAd() {
        User user = getUser();
        // Without a user holding both a phone and a unionId no ad request is made and adResult
        // gets no new value.
        if (user == null || StringUtils.isEmpty(user.getPhone()) || StringUtils.isEmpty(user.getUnionId())) {
            return;
        }
        adRequestTrigger.setValue(true);
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    public void setAdSkipped(boolean adSkipped) {
        this.adSkipped = adSkipped;
    }

    public void setGuideShown(boolean guideShown) {
        this.guideShown = guideShown;
    }

    public void setPermissionGranted(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public MutableLiveData<Bundle> getBundleData() {
        return bundleData;
    }

    public MutableLiveData<Integer> getStepState() {
        return stepState;
    }

    public LiveData<ResourceData<Version>> getVersionResult() {
        return versionResult;
    }

    public Queue<Integer> getPendingSteps() {
        return pendingSteps;
    }

    public LiveData<ResourceData<Ad>> getAdResult() {
        return adResult;
    }

    public boolean isAdSkipped() {
        return adSkipped;
    }

    public boolean isGuideShown() {
        return guideShown;
    }

    public boolean isPermissionGranted() {
        return permissionGranted;
    }

    public Version getVersion() {
        return version;
    }

    /**
     * With no version stored, the app counts as up to date, so a missing check result does not
     * report an outdated app.
     */
    public boolean isVersionNewest() {
        if (version != null) {
            return version.isNewest();
        } else {
            return true;
        }
    }

    public Ad getAd() {
        return ad;
    }
}

/*
 * Holds two request chains for the ad dialog. Each recordAdClick id starts an ad repository fetch,
 * surfaced through getCloseResult. Each checkHealthInfo marks loading and starts a health info
 * fetch, surfaced through getHealthInfoResult.
 */
package app.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.data.HealthInfo;
import com.torberia.ar.modules.base.model.ResourceData;

import app.ad.AdRepository;
import app.health.repository.HealthRepository;
import app.state.AppViewModel;

/**
 * The popup ad dialog's view model: records a click on the ad (the activity's finish count) and
 * checks the user's health info before the health page opens.
 */
public class AdViewModel extends AppViewModel {
    private final AdRepository adRepository = new AdRepository();
    private final HealthRepository healthRepository = new HealthRepository();
    private final MutableLiveData<Integer> clickTrigger = new MutableLiveData<>();
    /**
     * switchMap calls fetchCount with each new id and follows only the newest LiveData; nothing is
     * fetched until getCloseResult is observed, and setValue must run on the main thread.
     */
    private final LiveData<ResourceData<Integer>> closeResult =
            Transformations.switchMap(clickTrigger, adRepository::fetchCount);
    private final MutableLiveData<Boolean> healthTrigger = new MutableLiveData<>();
    /**
     * The trigger's value is ignored; every setValue, even a repeated true, starts a fresh
     * getHealthInfo call.
     */
    private final LiveData<ResourceData<HealthInfo>> healthInfoResult =
            Transformations.switchMap(healthTrigger, trigger -> healthRepository.getHealthInfo());
    private boolean loading;

    public void recordAdClick(int adId) {
        clickTrigger.setValue(adId);
    }

    public void checkHealthInfo() {
        // Set before the trigger so loading is already true when the fetch starts.
        setLoading(true);
        healthTrigger.setValue(true);
    }

    public void setLoading(boolean value) {
        loading = value;
    }

    public LiveData<ResourceData<Integer>> getCloseResult() {
        return closeResult;
    }

    public LiveData<ResourceData<HealthInfo>> getHealthInfoResult() {
        return healthInfoResult;
    }
}

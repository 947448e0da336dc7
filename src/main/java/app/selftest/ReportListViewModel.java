/*
 * Exposes the self-test report list as LiveData driven by a refresh trigger. The constructor sets
 * the trigger once, so the list loads as soon as getReports() gains an active observer. Each later
 * refresh() makes switchMap fetch a new list from the repository.
 */
package app.selftest;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.selftest.model.SelfTestReport;

import app.state.AppViewModel;

import java.util.List;

public class ReportListViewModel extends AppViewModel {


    private SelfTestRepository repository;
    private MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<List<SelfTestReport>>> reports;

    public ReportListViewModel() {
        //当refreshTrigger改变时，开始加载数据，通过transformations将loadReports(flag)的实时数据传递到reports
        reports = Transformations.switchMap(refreshTrigger, flag -> loadReports(flag));

        // Assigned before the trigger is set so loadReports never sees a null repository.
        repository = new SelfTestRepository();

        refreshTrigger.setValue(true);
    }

    /**
     * The flag is ignored; every trigger produces a new fetch.
     */
    private LiveData loadReports(Boolean flag) {
        return repository.fetchReports();
    }

    public LiveData<ResourceData<List<SelfTestReport>>> getReports() {
        return reports;
    }

    public void refresh() {
        refreshTrigger.setValue(true);
    }
}

/*
 * Exposes a logistics lookup as LiveData: setOrderId pushes an id into orderIdData, and switchMap
 * re-runs queryLogistics through the repository, so observers of getLogisticsLiveData see the
 * result for the most recently set id.
 */
package com.torberia.ar.modules.physicalorder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.LogisticsWrap;
import com.torberia.ar.modules.base.model.ResourceData;

import app.state.AppViewModel;

public class LogisticsViewModel extends AppViewModel {
    private MutableLiveData<Long> orderIdData;
    private LiveData<ResourceData<LogisticsWrap>> logisticsData;
    private OrderRepository repository;

    public LogisticsViewModel() {
        super();
        orderIdData = new MutableLiveData<>();
        // queryLogistics runs only when orderIdData emits while observed, so it reads repository
        // after the constructor below has assigned it.
        logisticsData = Transformations.switchMap(orderIdData, this::queryLogistics);
        repository = new OrderRepository();
    }

    private LiveData queryLogistics(Long orderId) {
        return repository.fetchLogistics(orderId);
    }

    public void setOrderId(long orderId) {
        orderIdData.setValue(orderId);
    }

    public LiveData<ResourceData<LogisticsWrap>> getLogisticsLiveData() {
        return logisticsData;
    }
}

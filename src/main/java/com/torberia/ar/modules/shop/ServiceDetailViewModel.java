/*
 * Holds the state of a shop service detail screen. Calling setServiceId pushes an id into
 * serviceIdLive, and a switchMap turns each id into a ShopRepository request. The loaded result is
 * exposed both as the raw LiveData and as the bindable detail. Quantity, selected index and
 * selected flag are plain view state kept beside it and are never sent to the repository.
 */
package com.torberia.ar.modules.shop;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShopServiceDetail;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import app.state.ObservableViewModel;

public class ServiceDetailViewModel extends ObservableViewModel {

    private LiveData<ResourceData<ShopServiceDetail>> detailResult;
    private MutableLiveData<Long> serviceIdLive = new MutableLiveData<>();

    private int quantity = 1;
    private int selectedIndex;
    private boolean selected;
    private long serviceId;

    private ShopRepository detailRepository;

    public ServiceDetailViewModel() {
        // Each new id replaces the previous repository source, so observers only see the result
        // for the latest id. fetchDetail runs only after an id is set and the result is observed,
        // and by then detailRepository below has been assigned.
        detailResult = Transformations.switchMap(serviceIdLive, this::fetchDetail);
        DecimalFormatUtils.createDecimalFormat();

        detailRepository = new ShopRepository();
    }

    private LiveData fetchDetail(Long serviceId) {
        return detailRepository.fetchServiceDetail(serviceId);
    }

    @Bindable
    public ShopServiceDetail getDetail() {
        // Returns null until the first result has arrived from the repository.
        if (detailResult.getValue() == null) return null;

        return detailResult.getValue().getData();
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        // Notifies the takeOff property, not quantity, so only bindings on takeOff re-read after a
        // quantity change.
        notifyProperty(BR.takeOff);
    }

    @Bindable
    public int getQuantity() {
        return quantity;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void refreshBook() {
        // Only bindings on serviceDetail re-read; the view model's state does not change.
        notifyProperty(BR.serviceDetail);
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
        // The id is stored in a plain field and also posted to serviceIdLive, which starts a new
        // fetch. setValue has to be called on the main thread.
        serviceIdLive.setValue(serviceId);
    }

    public LiveData<ResourceData<ShopServiceDetail>> getDetailResult() {
        return detailResult;
    }
}

/*
 * Fetches a shop's introduction through ShopRepository when load is called. load pushes the stored
 * shopId into the trigger, and switchMap passes that value to loadIntro, whose parameter hides the
 * field. A setShopId after load therefore takes effect only at the next load, and the id sent is 0
 * if load runs before setShopId.
 */
package app.shop;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShopIntroModel;
import com.torberia.ar.modules.shop.ShopRepository;

import app.state.ObservableViewModel;

public class ShopIntroViewModel extends ObservableViewModel {
    private long shopId;
    private MutableLiveData<Long> loadTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<ShopIntroModel>> intro = Transformations.switchMap(loadTrigger, this::loadIntro);
    private ShopRepository repository;

    public ShopIntroViewModel() {
        repository = new ShopRepository();
    }

    private LiveData loadIntro(Long shopId) {
        return repository.fetchShopIntro(shopId);
    }

    public LiveData<ResourceData<ShopIntroModel>> getIntro() {
        return intro;
    }

    public void load() {
        loadTrigger.setValue(shopId);
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

}

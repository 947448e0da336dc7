/*
 * Loads one shop's notice text from ShopRepository on demand. setShopParams stores the id and
 * type, and each refresh sets the trigger, which switchMap turns into a new fetchShopNotice call
 * exposed as result. The params must be set before refresh, because loadEnv reads the fields at
 * the moment the trigger fires.
 */
package app.shop;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.shop.ShopRepository;

import app.state.AppViewModel;

public class ShopEnvViewModel extends AppViewModel {
    private MutableLiveData<Boolean> loadTrigger=new MutableLiveData<>();
    private LiveData<ResourceData<String>> result=Transformations.switchMap(loadTrigger,this::loadEnv);
    private ShopRepository repository;
    private long shopId;
    private int shopType;

    public ShopEnvViewModel() {
        repository = new ShopRepository();
    }

    private LiveData loadEnv(Boolean b) {
        return repository.fetchShopNotice(shopId, shopType);
    }


    public LiveData<ResourceData<String>> getResult() {
        return result;
    }

    public void setShopParams(long shopId, int shopType) {
        this.shopId = shopId;
        this.shopType = shopType;
    }

    public void refresh() {
        loadTrigger.setValue(true);
    }
}

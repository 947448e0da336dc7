/*
 * Loads a shop's introduction details through the shop repository for the shop id set beforehand,
 * and publishes the result on a LiveData for the view to observe.
 */
package com.torberia.ar.modules.shop.intro;

import androidx.lifecycle.MutableLiveData;

import com.torberia.ar.modules.base.model.ShopIntroModel;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.shop.ShopRepository;

public class ShopIntroViewModel extends ObservableViewModel {
    ShopRepository shopRepository = new ShopRepository(this);

    MutableLiveData<ShopIntroModel> shopIntroModel = new MutableLiveData<>();

    long shopId;

    /**
     * Uses shopId as it is at call time, so setShopId must come first; setValue must run on the
     * main thread, so this relies on the callback arriving there.
     */
    public void requestShopIntro() {
        shopRepository.getShopInfoDetail(shopId, new RequestCallback<ShopIntroModel>() {
            @Override
            public void onSuccess(ShopIntroModel data) {
                shopIntroModel.setValue(data);
            }
        });
    }

    /**
     * Observers registered on the previous instance get no later updates.
     */
    public void setShopIntroModel(MutableLiveData<ShopIntroModel> shopIntroModel) {
        this.shopIntroModel = shopIntroModel;
    }

    public MutableLiveData<ShopIntroModel> getShopIntroModel() {
        return shopIntroModel;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}

/*
 * Holds the shop id and type set by its view, fetches the matching HTML through the shop
 * repository and publishes it on a LiveData the view observes.
 */
package com.torberia.ar.modules.shop.intro;

import androidx.lifecycle.MutableLiveData;

import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.shop.ShopRepository;

public class ShopEnvViewModel extends BaseViewModel {
    long shopId;
    int type;
    MutableLiveData<String> html = new MutableLiveData<>();
    ShopRepository shopRepository = new ShopRepository(this);

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads shopId and type at call time, so both setters must run first; only success is handled
     * here, so on failure html keeps its previous value.
     */
    public void requestDetail() {

        shopRepository.getShopEnvironmentAndService(shopId, type, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                html.setValue(data);
            }
        });
    }

    public MutableLiveData<String> getHtml() {
        return html;
    }

    public void setHtml(MutableLiveData<String> html) {
        this.html = html;
    }

}

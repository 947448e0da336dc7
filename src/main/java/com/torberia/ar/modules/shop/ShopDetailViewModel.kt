/*
 * Holds the shop query inputs and the collapsed-toolbar flag, and exposes the shop detail result,
 * which is fetched again from the repository each time loadShop is called.
 */
package com.torberia.ar.modules.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.torberia.ar.modules.base.model.ResourceData
import com.torberia.ar.modules.base.model.ShopDetailWrap

class ShopDetailViewModel : ViewModel() {

    private val shopRepository = ShopRepository()
    private val queryTrigger = MutableLiveData<Boolean>()

    var latitude = 0.0
    var longitude = 0.0
    var shopId: Long = 0
    var collapsed = false

    /**
     * Reads the three fields only when triggered, so they must be set before loadShop.
     */
    val shopDetailResult: LiveData<ResourceData<ShopDetailWrap>> =
        queryTrigger.switchMap {
            shopRepository.fetchShopDetail(longitude, latitude, shopId)
        }

    fun loadShop() {
        queryTrigger.value = true
    }

}

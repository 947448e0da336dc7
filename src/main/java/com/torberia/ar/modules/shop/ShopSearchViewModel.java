/*
 * Supplies one shop list for a search screen from two sources: a nearby query keyed by location
 * and a keyword query. Each input LiveData feeds a switchMap that calls ShopRepository. A
 * MediatorLiveData republishes whichever result arrives last. The searching flag records which
 * mode is active, and refresh uses it to choose the source. Keyword searches and searchNearby both
 * use defaultLocation rather than the location field.
 */
package com.torberia.ar.modules.shop;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.utils.StringUtils;

import app.state.ObservableViewModel;

import java.util.List;

public class ShopSearchViewModel extends ObservableViewModel {

    private MutableLiveData<LatLng> locationInput = new MutableLiveData<>();
    private MutableLiveData<String> keywordInput = new MutableLiveData<>();
    /**
     * Each new location set on locationInput starts a fetchNearbyShops call, but only while the
     * result is observed through shops.
     */
    private LiveData<ResourceData<List<Shop>>> nearbyShops = Transformations.switchMap(locationInput, this::queryNearby);
    private LiveData<ResourceData<List<Shop>>> keywordShops = Transformations.switchMap(keywordInput, this::queryByKeyword);
    /**
     * Both sources write straight into this, so a late response from the other mode can replace
     * the current list.
     */
    private MediatorLiveData<ResourceData<List<Shop>>> shops = new MediatorLiveData<>();

    private LatLng location;
    /**
     * Starts at (0, 0). hasValidLocation then reports false, and fetchNearbyShops sends null
     * coordinates.
     */
    private LatLng defaultLocation = new LatLng(0, 0);
    private float zoom;
    private String keyword = "";
    private boolean locating;
    private boolean centered;
    private boolean searching;

    private ShopRepository shopRepository;

    public ShopSearchViewModel() {
        shops.addSource(nearbyShops, this::onNearbyLoaded);
        shops.addSource(keywordShops, this::onKeywordLoaded);
        this.shopRepository = new ShopRepository();
    }

    private LiveData queryNearby(LatLng location) {
        return shopRepository.fetchNearbyShops(location.getLongitude(), location.getLatitude());
    }

    private LiveData queryByKeyword(String keyword) {
        return shopRepository.searchShops(defaultLocation.getLongitude(), defaultLocation.getLatitude(), keyword);
    }

    private void onNearbyLoaded(ResourceData<List<Shop>> res) {
        shops.setValue(res);
    }

    private void onKeywordLoaded(ResourceData<List<Shop>> res) {
        shops.setValue(res);
    }

    public String getKeyword() {
        return keyword;
    }

    public float getZoom() {
        return zoom;
    }

    public boolean isLocating() {
        return locating;
    }

    public boolean isCentered() {
        return centered;
    }

    public boolean isSearching() {
        return searching;
    }

    /**
     * Chooses the keyword search or the nearby search from the searching flag.
     */
    public void refresh() {
        if (searching) {
            searchKeyword(keyword);
        } else {
            searchNearby();
        }
    }

    public void searchNearby() {
        searchAt(defaultLocation);
    }

    /**
     * Clears the searching flag. setValue fires even for the same location, so repeated calls
     * refetch.
     */
    public void searchAt(LatLng location) {
        setSearching(false);
        this.locationInput.setValue(location);
    }

    /**
     * Empty keywords are ignored. A keyword equal to the stored one is also ignored. Example:
     * "spa" followed by "spa" sends one request.
     */
    public void searchKeyword(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        if (StringUtils.isSameString(this.keyword, keyword)) {
            return;
        }
        this.keyword = keyword;
        setSearching(true);
        this.keywordInput.setValue(keyword);
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setLocating(boolean locating) {
        this.locating = locating;
    }

    public void setDefaultLocation(LatLng defaultLocation) {
        this.defaultLocation = defaultLocation;
        notifyProperty(BR.locationEnable);
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    /**
     * Republishes the last nearby result without a new request. This is null if none has loaded
     * yet.
     */
    public void forwardNearby() {
        this.shops.setValue(nearbyShops.getValue());
    }

    public LatLng getLocation() {
        return location;
    }

    @Bindable
    public boolean hasValidLocation() {
        // Only a positive longitude counts as valid. A null location or (0, 0) gives false.
        return null == defaultLocation ? false : defaultLocation.getLongitude() > 0;
    }

    public LatLng getDefaultLocation() {
        return defaultLocation;
    }

    public LiveData<ResourceData<List<Shop>>> getShops() {
        return shops;
    }

}

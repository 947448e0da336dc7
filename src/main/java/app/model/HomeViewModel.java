/*
 * Holds the home screen's banner data behind a refresh trigger: refresh() writes the trigger, and
 * switchMap swaps bannerData over to a fresh repository LiveData each time. The view observes
 * getBannerData(), and getBanner() reads one slider image from its current value.
 */
package app.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.BannerImage;
import com.torberia.ar.modules.base.model.HomeWrap;
import com.torberia.ar.modules.base.model.ResourceData;

import app.state.ObservableViewModel;

/**
 * 首页依赖的ViewModel
 */
public class HomeViewModel extends ObservableViewModel {

    /**
     * Only the fact that it was set matters, not the value; each setValue starts a new load.
     */
    private MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<HomeWrap>> bannerData;
    private HomeRepository repository;

    public HomeViewModel() {
        //当refreshTrigger改变时，开始加载数据，通过transformations将loadBanners(flag)的实时数据传递到bannerData
        bannerData = Transformations.switchMap(refreshTrigger, flag -> loadBanners(flag));

        repository = new HomeRepository();
    }

    /**
     * The flag is ignored; each call makes a new repository request, and switchMap drops the
     * previous source.
     */
    private LiveData loadBanners(Boolean flag) {
        return repository.getHomeBanners();
    }

    /**
     * Returns null while the current value carries no data. An index outside the slider list throws.
     */
    public BannerImage getBanner(int index) {
        if (bannerData.getValue() == null || bannerData.getValue().getData() == null) return null;
        return bannerData.getValue().getData().getSlider().get(index);
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // LiveData setValue must run on the main thread; setting true again still dispatches, so
        // repeated refreshes each reload.
        refreshTrigger.setValue(true);
    }

    public LiveData<ResourceData<HomeWrap>> getBannerData() {
        return bannerData;
    }
}

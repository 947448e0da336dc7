/*
 * Fetches share information for one item through AdRepository. setTarget stores the item id and
 * type and emits into loadTrigger. The switchMap then calls fetchShareInfo with those fields, and
 * getShareInfo exposes the newest result.
 */
package app.coupon;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShareInfo;

import app.ad.AdRepository;
import app.state.AppViewModel;

public class ShareInfoViewModel extends AppViewModel {

    private MutableLiveData<Boolean> loadTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<ShareInfo>> shareInfo;

    /**
     * Kept apart from itemType; it is only stored and returned and never sent with the request.
     */
    private int type;

    private int itemId;
    private int itemType;

    private AdRepository shareRepository;

    public ShareInfoViewModel() {
        shareInfo = Transformations.switchMap(loadTrigger, this::loadShare);
        shareRepository = new AdRepository();
    }

    private LiveData<ResourceData<ShareInfo>> loadShare(Boolean trigger) {
        // Passes the type first and then the id, the reverse of setTarget's parameter order.
        return shareRepository.fetchShareInfo(itemType, itemId);
    }

    public LiveData<ResourceData<ShareInfo>> getShareInfo() {
        return shareInfo;
    }

    public void setTarget(int id, int type) {
        itemId = id;
        itemType = type;
        // The fields are assigned before the emit, so loadShare reads the new target.
        loadTrigger.setValue(true);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

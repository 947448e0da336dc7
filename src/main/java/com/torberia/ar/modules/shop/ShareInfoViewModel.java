/*
 * Loads share info for a shop. The caller sets the share id and type, then calls refresh, and the
 * switchMap queries the repository with those values and exposes the result through getShareInfo.
 * Nothing loads before the first refresh.
 */
package com.torberia.ar.modules.shop;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.ad.AdRepository;

import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShareInfo;

public class ShareInfoViewModel extends ViewModel {

    private AdRepository repository;

    private MutableLiveData<Boolean> trigger;

    private LiveData<ResourceData<ShareInfo>> shareInfo;

    private long shareId;

    private int shareType;

    public ShareInfoViewModel() {
        trigger = new MutableLiveData<>();
        shareInfo = Transformations.switchMap(trigger, this::loadShareInfo);
        repository = new AdRepository();
    }

    /**
     * Reads shareId and shareType when the trigger fires, so a value set after refresh is used
     * only from the next refresh.
     */
    private LiveData loadShareInfo(Boolean refresh) {
        return repository.fetchShopShareInfo(shareId, shareType);
    }

    public LiveData<ResourceData<ShareInfo>> getShareInfo() {
        return shareInfo;
    }

    public void setShareType(int type) {
        this.shareType = type;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void refresh() {
        trigger.setValue(true);
    }
}

/*
 * Fetches the current user's inviter. getInviter() fires the trigger before returning the result,
 * so every call starts a new request; refresh() fires it without returning anything. No request is
 * made until one of these is called.
 */
package com.torberia.ar.modules.level;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.MyInviter;
import com.torberia.ar.modules.base.model.ResourceData;

import app.state.AppViewModel;

public class InviterViewModel extends AppViewModel {

    private MutableLiveData<Integer> refreshTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<MyInviter>> inviterResult;

    private LevelRepository repository;

    public InviterViewModel() {
        inviterResult = Transformations.switchMap(refreshTrigger, this::loadInviter);
        // The repository only has to exist before the trigger is first set, which happens later
        // through getInviter() or refresh().
        repository = new LevelRepository();
    }

    private LiveData loadInviter(Integer n) {
        return repository.fetchInviter();
    }

    public LiveData<ResourceData<MyInviter>> getInviter() {
        // The trigger is set before the result is returned, so the first observer gets the stored
        // value and fetches at once.
        refresh();
        return inviterResult;
    }

    public void refresh() {
        refreshTrigger.setValue(1);
    }

}

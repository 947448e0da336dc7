/*
 * Loads the withdraw history. The constructor fires the refresh trigger and refresh() fires it
 * again. switchMap maps each value to fetchWithdrawList, and getWithdraws exposes the response.
 */
package com.torberia.ar.modules.level;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Withdraw;

import app.state.AppViewModel;

import java.util.List;

public class WithdrawRecordViewModel extends AppViewModel {

    private MutableLiveData<Integer> refreshTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<List<Withdraw>>> withdrawsResult;

    private LevelRepository repository;


    public WithdrawRecordViewModel() {

        withdrawsResult = Transformations.switchMap(refreshTrigger, this::loadWithdraws);
        repository = new LevelRepository();
        // refresh() runs after the repository is assigned, because loadWithdraws uses it.
        refresh();
    }

    private LiveData loadWithdraws(Integer n) {
        return repository.fetchWithdrawList();
    }

    public LiveData<ResourceData<List<Withdraw>>> getWithdraws() {
        return withdrawsResult;
    }

    public void refresh(){
        refreshTrigger.setValue(1);
    }

}

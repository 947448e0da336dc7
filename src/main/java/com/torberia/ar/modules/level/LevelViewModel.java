/*
 * Fetches the user's level. The constructor fires the refresh trigger once and refresh() fires it
 * again. switchMap maps each trigger value to fetchLevel, and getLevel exposes the latest
 * response.
 */
package com.torberia.ar.modules.level;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.Level;
import com.torberia.ar.modules.base.model.ResourceData;

import app.state.AppViewModel;

public class LevelViewModel extends AppViewModel {

    private MutableLiveData<Integer> refreshTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<Level>> levelResult;

    private LevelRepository repository;

    public LevelViewModel() {

        levelResult = Transformations.switchMap(refreshTrigger, this::loadLevel);
        repository = new LevelRepository();
        // refresh() runs after the repository is assigned, because loadLevel uses it.
        refresh();
    }

    private LiveData loadLevel(Integer n) {
        return repository.fetchLevel();
    }

    public LiveData<ResourceData<Level>> getLevel() {
        return levelResult;
    }

    public void refresh(){
        refreshTrigger.setValue(1);
    }

}

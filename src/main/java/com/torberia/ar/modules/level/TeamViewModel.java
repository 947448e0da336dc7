/*
 * Loads the team member list. The constructor sets the trigger once, and switchMap maps it onto
 * fetchTeamNumbers. No public method fires it again.
 */
package com.torberia.ar.modules.level;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.TeamNumber;

import app.state.AppViewModel;

import java.util.List;

public class TeamViewModel extends AppViewModel {

    private MutableLiveData<Integer> refreshTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<List<TeamNumber>>> teamsResult;

    private LevelRepository repository;

    public TeamViewModel() {

        teamsResult = Transformations.switchMap(refreshTrigger, this::loadTeams);
        repository = new LevelRepository();
        // The stored value is delivered when getTeams()'s LiveData gets its first observer, and
        // that is when the request starts.
        refreshTrigger.setValue(1);
    }

    private LiveData loadTeams(Integer n) {
        return repository.fetchTeamNumbers();
    }

    public LiveData<ResourceData<List<TeamNumber>>> getTeams() {
        return teamsResult;
    }
}

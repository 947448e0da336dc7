/*
 * Holds poster data. posters is a switchMap over pageIndex, so each value set on pageIndex
 * replaces the source with a fresh repository fetch. The constructor sets page 1, which starts the
 * first load once posters is observed. posterList is stored separately through its setter.
 */
package com.torberia.ar.modules.level;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.state.AppViewModel;

import com.torberia.ar.modules.base.model.PosterWrap;
import com.torberia.ar.modules.base.model.ResourceData;

import java.util.List;

public class PosterViewModel extends AppViewModel {
    LevelRepository repository;

    private MutableLiveData<Integer> pageIndex = new MutableLiveData<>();

    private LiveData<ResourceData<PosterWrap>> posters;

    private List<PosterWrap.Poster> posterList;

    public List<PosterWrap.Poster> getPosterList() {
        return posterList;
    }

    public LiveData<ResourceData<PosterWrap>> getPosters() {
        return posters;
    }

    public void setPosterList(List<PosterWrap.Poster> posterList) {
        this.posterList = posterList;
    }

    public PosterViewModel() {
        posters = Transformations.switchMap(pageIndex, this::loadPosters);

        repository = new LevelRepository();

        pageIndex.setValue(1);
    }

    /**
     * The page number is not passed on, because fetchPoster takes no arguments.
     */
    private LiveData loadPosters(Integer aInteger) {
        return repository.fetchPoster();
    }
}

/*
 * Loads the bundled districts-logistics.json asset and parses it with Gson into a list of
 * StateWapper groups. It flattens every group's states into one list and publishes it through the
 * state LiveData that AreaFragment observes.
 */
package com.torberia.ar.modules.mine.area;

import android.content.res.AssetManager;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.base.Logger;
import com.torberia.ar.modules.base.model.Address;
import com.torberia.ar.modules.base.utils.ContextHolder;
import app.state.ObservableViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AreaViewModel extends ObservableViewModel {

    MutableLiveData<List<Address.State>> state = new MutableLiveData<>();

    public void initStateData() {

        StringBuilder sb = new StringBuilder();
        String line;
        AssetManager assetManager = ContextHolder.getContext().getResources().getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open("districts-logistics.json")))) {
            while ((line = br.readLine()) != null) {
                // Lines are joined without their line breaks, which JSON parsing does not need.
                sb.append(line);
            }
            String json = sb.toString();
            List<Address.StateWapper> wapper = new Gson().fromJson(json, new TypeToken<List<Address.StateWapper>>() {
            }.getType());
            List<Address.State> stateList = new ArrayList<>();
            // Gson yields null for an empty document, so an empty asset still publishes an empty
            // list.
            if (wapper != null) {
                for (Address.StateWapper stateWapper : wapper) {
                    stateList.addAll(stateWapper.getStates());
                }
            }
            // setValue needs the main thread.
            state.setValue(stateList);
        } catch (IOException e) {
            // A read failure publishes nothing, so observers see no new list.
            Logger.error(e.getMessage());
        }
    }

    public MutableLiveData<List<Address.State>> getState() {
        return state;
    }
}

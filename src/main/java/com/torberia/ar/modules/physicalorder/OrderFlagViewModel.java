/*
 * Holds state for an order screen. Views observe two LiveData values for status and progress. A
 * fixed array of five boolean flags is set, cleared or all set at once, and then read back by
 * index.
 */
package com.torberia.ar.modules.physicalorder;

import androidx.lifecycle.MutableLiveData;

import app.state.AppViewModel;

import java.util.Arrays;

public class OrderFlagViewModel extends AppViewModel {
    MutableLiveData<Integer> statusLive = new MutableLiveData<>();
    MutableLiveData<Integer> progressLive = new MutableLiveData<>();
    /**
     * Five flags, indexes 0 to 4; any other index throws ArrayIndexOutOfBoundsException in
     * isFlagSet and setFlag.
     */
    Boolean flags[] = {false, false, false, false, false};

    public MutableLiveData<Integer> getStatusLive() {
        return statusLive;
    }

    public MutableLiveData<Integer> getProgressLive() {
        return progressLive;
    }

    public boolean isFlagSet(int i) {
        return flags[i];
    }

    public void selectAll() {
        // Sets all five flags to true; clearFlag then unsets them one index at a time.
        Arrays.fill(flags, true);
    }

    public void clearFlag(int i) {
        // Delegates to setFlag, so the same index range 0 to 4 applies.
        setFlag(i, false);
    }

    public void setFlag(int i, boolean flag) {
        flags[i] = flag;
    }

    /**
     * setValue must be called on the main thread.
     */
    public void setProgress(int progress) {
        progressLive.setValue(progress);
    }
}

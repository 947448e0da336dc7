/*
 * Holds state that the order tabs of one parent fragment share: the unpaid count, a refresh-tab
 * event that carries a scope index, and one flag per scope. A tab reloads on a refresh event only
 * while its flag is true.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.state.AppViewModel;

import java.util.Arrays;

public class OrderListViewModel2 extends AppViewModel {

    MutableLiveData<Integer> unPayNumLive = new MutableLiveData<>();
    MutableLiveData<Integer> refreshTabLive = new MutableLiveData<>();
    /**
     * Indexed by filter scope from 0 to 3; any other scope throws ArrayIndexOutOfBoundsException.
     */
    Boolean[] loadedFlags = new Boolean[]{false, false, false, false};

    public MutableLiveData<Integer> getUnPayNumLive() {
        return unPayNumLive;
    }

    /**
     * Unboxes the current value, so it throws if nothing has been set yet.
     */
    public int getUnPayNumValue() {
        return unPayNumLive.getValue();
    }

    public MutableLiveData<Integer> getRefreshTabLive() {
        return refreshTabLive;
    }

    public boolean isLoaded(int scope) {
        return loadedFlags[scope];
    }

    public void markAllUnloaded() {
        Arrays.fill(loadedFlags, true);
    }

    /**
     * For example, scope 1 leaves the flags as true, false, true, true.
     */
    public void resetLoadedExcept(int scope) {
        Arrays.fill(loadedFlags, true);
        markUnloaded(scope);
    }

    public void markUnloaded(int scope) {
        setLoaded(scope, false);
    }

    public void setLoaded(int scope, boolean loaded) {
        loadedFlags[scope] = loaded;
    }

    public void setUnPayNum(int num) {
        unPayNumLive.setValue(num);
    }

    public void setRefreshTab(int tabId) {
        refreshTabLive.setValue(tabId);
    }

}

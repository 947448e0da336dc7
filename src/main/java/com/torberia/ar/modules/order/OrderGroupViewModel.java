/*
 * Coordinates the order tabs from the parent fragment's scope: it holds the selected tab, the
 * pending badge count, and one reload flag per tab that each tab checks before loading.
 */
package com.torberia.ar.modules.order;

import androidx.lifecycle.MutableLiveData;

import app.state.AppViewModel;

import java.util.Arrays;

public class OrderGroupViewModel extends AppViewModel {

    MutableLiveData<Integer> badge = new MutableLiveData<>();

    MutableLiveData<Integer> currentTab = new MutableLiveData<>();

    /**
     * One flag per tab, so tabid must lie between 0 and 3.
     */
    Boolean[] refreshTab = new Boolean[]{false, false, false, false};

    public OrderGroupViewModel() {
        super();
    }


    public void refreshData() {
        Arrays.fill(refreshTab,true);
    }

    public void refreshDataNotInclude(int tabid) {
        Arrays.fill(refreshTab,true);
        // Every tab is flagged except the caller, which already holds current data.
        resetRefreshTab(tabid);
    }

    public void resetRefreshTab(int tabid) {
        resetRefreshTab(tabid, false);
    }

    public void resetRefreshTab(int tabid, boolean flag) {
        refreshTab[tabid] = flag;
    }

    public boolean getRefreshTab(int tabid) {
        return refreshTab[tabid];
    }

    public MutableLiveData<Integer> getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge.setValue(badge);
    }

    public int getBadgeNum() {
        // Unboxes the badge value, so setBadge must have been called first.
        return this.badge.getValue();
    }

    public MutableLiveData<Integer> getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab.setValue(currentTab);
    }


}

/*
 * Holds the balance list that BalanceDetailFragment observes through the package-visible balances
 * field; the constructor calls initData once when the model is created.
 */
package com.torberia.ar.modules.mine.account;

import androidx.lifecycle.MutableLiveData;

import com.torberia.ar.modules.base.model.BalanceModel;

import java.util.List;

import app.state.AppViewModel;

import balance.BalanceBase;

public class BalanceDetailViewModel extends AppViewModel {

    MutableLiveData<List<BalanceModel>> balances = new MutableLiveData<>();

    public BalanceDetailViewModel() {
        new BalanceBase();
        initData();
    }

    public void initData() {}
}

/*
 * Tracks the chosen top-up amount for the recharge screen. A selection index points into a fixed
 * table of amounts, and updateSelection stores the index and the amount, then notifies the bound
 * properties so the layout refreshes the highlight and the enabled state.
 */
package com.torberia.ar.modules.mine.account;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.WxSignData;

import app.state.ObservableViewModel;

import app.address2.LoginRepository;

import balance.BalanceBase;

/**
 * 充值
 */
public class TopUpViewModel extends ObservableViewModel {

    public TopUpViewModel() {
        super();
        new LoginRepository();
        wxSignData = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        new BalanceBase();
    }

    /**
     * Index 0 holds 0.00 and counts as no selection in hasSelection; indexes 1 to 6 hold 50 to
     * 1000.
     */
    double[] amountOptions = new double[]{0.00, 50.00, 100.00, 200.00, 300.00, 500.00, 1000.00};

    int quantity = 1;

    MutableLiveData<WxSignData> wxSignData;

    MutableLiveData<String> errorMessage;

    double amount;

    int selectedIndex;

    @Bindable
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Bindable
    public boolean hasSelection() {
        return selectedIndex != 0;
    }

    public void selectAmount(int selectedId) {
        updateSelection(selectedId);
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void refreshAmount() {
        notifyProperty(BR.canClick);
    }

    /**
     * For example, updateSelection(3) sets the amount to 200.00 and notifies selectAmount and
     * canClick. An index outside 0 to 6 throws ArrayIndexOutOfBoundsException after selectedIndex
     * is already changed.
     */
    public void updateSelection(int selectedId) {
        selectedIndex = selectedId;
        setAmount(amountOptions[selectedId]);
        notifyProperty(BR.selectAmount);
        refreshAmount();
    }

    public void topUp() {}
}

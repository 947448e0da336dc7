/*
 * Shows the user's three gold balances as formatted text and fetches the withdraw sign status on
 * demand. The balances are copied from getUser() once in the constructor, so later changes reach
 * the view only through the setters. refreshSign() fires the trigger that switchMap turns into
 * fetchWithdrawSign, exposed through getSignResult.
 */
package com.torberia.ar.modules.level;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.model.WithdrawSign;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import app.state.ObservableViewModel;

import java.text.DecimalFormat;

public class WalletViewModel extends ObservableViewModel {

    private MutableLiveData<Integer> signTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<WithdrawSign>> signResult;

    private LevelRepository repository;

    private DecimalFormat decimalFormat;

    public WalletViewModel() {
        signResult = Transformations.switchMap(signTrigger, this::loadSign);
        repository = new LevelRepository();
        // The formatter is created before the setters run, since each text getter formats with it
        // and may be queried as soon as a property is notified.
        decimalFormat = DecimalFormatUtils.createDecimalFormat();
        User user = getUser();
        // A one-time snapshot of the user; if the balances change later, these setters must be
        // called again.
        setGold(user.getGold());
        setValidGold(user.getValidGold());
        setIceGold(user.getIceGold());
    }

    private LiveData loadSign(Integer n) {
        return repository.fetchWithdrawSign();
    }

    /**
     * Raw balances; the bindable *Text getters turn them into strings with decimalFormat.
     */
    double gold;
    double validGold;
    double iceGold;


    public void setValidGold(double validGold) {
        this.validGold = validGold;
        notifyProperty(BR.validGold);
    }

    public void refreshSign() {
        // Each call starts a new sign request, provided getSignResult() is being observed.
        signTrigger.setValue(1);
    }

    @Bindable
    public String getGoldText() {
        return decimalFormat.format(gold);
    }

    @Bindable
    public String getIceGoldText() {
        return decimalFormat.format(iceGold);
    }

    public LiveData<ResourceData<WithdrawSign>> getSignResult() {
        return signResult;
    }

    @Bindable
    public String getValidGoldText() {
        return decimalFormat.format(validGold);
    }

    public void setGold(double gold) {
        this.gold = gold;
        notifyProperty(BR.gold);
    }

    public void setIceGold(double iceGold) {
        this.iceGold = iceGold;
        notifyProperty(BR.iceGold);
    }
}

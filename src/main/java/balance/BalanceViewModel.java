/*
 * Exposes the account balance as a bindable property, seeded on construction from the UserAccount
 * parcelable stored under USER_ACCOUNT in the default MMKV store.
 */
package balance;

import androidx.databinding.Bindable;

import app.state.ObservableViewModel;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.UserAccount;

public class BalanceViewModel extends ObservableViewModel {

    double balance;

    public BalanceViewModel() {
        MMKV kv = MMKV.defaultMMKV();
        UserAccount userAccount = kv.decodeParcelable("USER_ACCOUNT", UserAccount.class);
        setBalance(userAccount.getBalance());
    }

    @Bindable
    public double getBalance() {
        return          balance;
    }

    /**
     * Every set, including the constructor's, notifies binding observers so bound views redraw.
     */
    public void setBalance(double balance) {
        this.balance = balance;
        // binding id of the balance property
        notifyProperty(BR.balance);
    }
}

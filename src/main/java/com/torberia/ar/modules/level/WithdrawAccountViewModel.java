/*
 * Collects a password through data binding and, when requested, sends it to bindAccount. The reply
 * is exposed through getCheckResult.
 */
package com.torberia.ar.modules.level;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.StringUtils;

import app.state.ObservableViewModel;

public class WithdrawAccountViewModel extends ObservableViewModel {
    
    private String password;

    private MutableLiveData<String> checkTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<String>> checkResult = Transformations.switchMap(checkTrigger,
            input -> checkPassword(input));

    private LiveData<ResourceData<String>> checkPassword(String input) {
        // Only the password varies; the other two arguments are fixed as 2 and an empty string.
        return repository.bindAccount(input,2,"");
    }

    private LevelRepository repository = new LevelRepository();

    public void requestCheck() {
        // Sends the stored password without consulting isLengthValid.
        checkTrigger.setValue(password);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public LiveData<ResourceData<String>> getCheckResult() {
        return checkResult;
    }

    @Bindable
    public boolean isLengthValid() {
        // True for 6 or more characters. How a null password counts depends on StringUtils.length.
        return StringUtils.length(password) >= 6;
    }

    public void setPassword(String password) {
        this.password = password;
        // Change notices go out under the account and canClick ids.
        notifyPropertyChanged(BR.account);
        notifyPropertyChanged(BR.canClick);
    }
}

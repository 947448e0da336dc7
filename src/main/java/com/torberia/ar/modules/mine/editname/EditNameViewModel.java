/*
 * Edits the user's display name: it starts from the cached user's name, and save sends it through
 * UserRepository, then on success writes it into the cached user and closes the screen.
 */
package com.torberia.ar.modules.mine.editname;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.login.UserRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;

public class EditNameViewModel extends ObservableViewModel {

    String userName;

    UserRepository userRepository;

    public EditNameViewModel() {

        userName = getUser().getName();

        userRepository = new UserRepository(this);
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;

        notifyPropertyChanged(BR.phone);

        setCanClick();
    }

    public void save() {
        // Only the name is sent, with the other fields as null and gender as 0; the cached user
        // changes only after the server reports success.
        userRepository.modifyUserBaseInfo(getUserName(), null, 0, null, null, null, new RequestCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                User user = getUser();
                user.setName(getUserName());
                saveUser(user);

                finish();
            }
        });

    }

    @Bindable
    public boolean isCanClick() {
        // Saving needs at least one character after trimming, so "  " gives 0 and disables saving.
        return TextUtils.getTrimmedLength(userName) >= 1;
    }

    public void setCanClick() {
        notifyPropertyChanged(BR.agree);
    }
}

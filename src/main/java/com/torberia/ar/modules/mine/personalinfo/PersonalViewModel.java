/*
 * Backs the personal-info screen: the userInfo LiveData and userIcon start from the cached user,
 * and changes go to the server through UserRepository. uploadFile sends a picked image through
 * FileRepository. On success it submits the returned location as the new image, shows it and
 * writes it into the cached user. refreshUser reloads the LiveData from the cache.
 */
package com.torberia.ar.modules.mine.personalinfo;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.BR;
import com.torberia.ar.modules.base.XLog;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.fileupload.FileRepository;
import com.torberia.ar.modules.fileupload.PostResponse;
import com.torberia.ar.modules.login.UserRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.network.http.basis.callback.RequestMultiplyCallback;
import com.torberia.ar.modules.network.http.basis.exception.base.BaseException;

/**
 * 个人信息
 */
public class PersonalViewModel extends ObservableViewModel {

    MutableLiveData<User> userInfo;

    UserRepository userRepository;


    FileRepository fileRepository;

    String userIcon;

    public PersonalViewModel() {
        userInfo = new MutableLiveData<>();

        User user = getUser();

        userInfo.setValue(getUser());

        userRepository = new UserRepository(this);

        fileRepository = new FileRepository(this);

        // Notifies bindings so the avatar view reads the initial image.
        setUserIcon(user.getImg());

    }

    /**
     * The success callback is empty, so callers get no signal when the server accepts the change.
     */
    public void updateUser(String name, String img, int gender, String birthday, String regionId, String intro) {
        userRepository.modifyUserBaseInfo(name, img, gender, birthday, regionId, intro, new RequestCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {

            }
        });
    }

    private void getUserBaseInfo() {

        userRepository.getUserBaseInfo(new RequestCallback<User>() {
            @Override
            public void onSuccess(User result) {
                userInfo.setValue(result);
            }
        });
    }

    public void uploadFile(String path) {

        fileRepository.uploadFile(path, new RequestMultiplyCallback<PostResponse>() {
            @Override
            public void onFail(BaseException e) {
                XLog.e(e.getMessage());

                MMKV mmkv = MMKV.defaultMMKV();

                // A failed upload clears the cached OssSignData entry from default MMKV storage
                // and commits the removal.
                mmkv.remove("OssSignData");

                mmkv.commit();
            }

            @Override
            public void onSuccess(PostResponse data) {
                // Only the image is sent, with the other fields null and gender 0; the icon and
                // the cached user are updated right away, without waiting for this request's
                // result.
                updateUser(null, data.getLocation(), 0, null, null, null);

                setUserIcon(data.getLocation());

                User user = getUser();
                user.setImg(data.getLocation());
                saveUser(user);


            }
        });
    }

    public void refreshUser() {
        // Pushes the current cached user to LiveData observers and re-notifies bindings.
        userInfo.setValue(getUser());
        notifyPropertyChanged(BR.pendingDeliver);
    }

    public MutableLiveData<User> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MutableLiveData<User> userInfo) {
        this.userInfo = userInfo;
    }

    @Bindable
    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
        notifyPropertyChanged(BR.payTypeName);
    }
}

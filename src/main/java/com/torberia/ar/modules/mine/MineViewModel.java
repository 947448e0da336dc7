/*
 * Holds bindable state for data binding: the stored user, account data, the selected tab and a
 * permission flag. The constructor loads the locally stored user and sets the tab to 0. The
 * request methods fetch fresh data through UserRepository, persist it to MMKV and then update the
 * bound fields. Login status, hint and button text are recomputed from the stored user on every
 * read rather than from the cached userInfo.
 */
package com.torberia.ar.modules.mine;

import androidx.databinding.Bindable;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.XLog;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.model.UserAccount;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.fileupload.FileRepository;
import com.torberia.ar.modules.fileupload.PostResponse;
import com.torberia.ar.modules.login.UserRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.network.http.basis.callback.RequestMultiplyCallback;
import com.torberia.ar.modules.network.http.basis.exception.base.BaseException;

public class MineViewModel extends ObservableViewModel {

    private UserAccount userAccount;
    private User userInfo;
    private int tabId;
    private UserRepository userRepository;
    private FileRepository fileRepository;
    private boolean askPermission;


    public MineViewModel() {
        userRepository = new UserRepository(this);
        fileRepository = new FileRepository(this);
        setUserInfo(getUser());
        setTabId(0);
    }

    public void requestUserAccount() {
        // Without a token no request is made and the current account is left unchanged.
        if (emptyToken())
            return;

        userRepository.getUserAccount(new RequestCallback<UserAccount>() {
            @Override
            public void onSuccess(UserAccount userAccount) {
                MMKV kv = MMKV.defaultMMKV();
                // The account is stored under "USER_ACCOUNT" and committed before the bound field
                // changes.
                kv.encode("USER_ACCOUNT", userAccount);
                kv.commit();
                setUserAccount(userAccount);
            }
        });
    }

    public void requestUserBaseInfo() {
        if (emptyToken())
            return;
        userRepository.getUserBaseInfo(new RequestCallback<User>() {
            @Override
            public void onSuccess(User user) {
                saveUser(user);
                setUserInfo(user);
            }
        });
    }

    /**
     * On failure the cached "OssSignData" entry is removed. On success the returned location
     * becomes the user's image and the updated user is saved.
     */
    public void uploadFile(String path) {
        fileRepository.uploadFile(path, new RequestMultiplyCallback<PostResponse>() {
            @Override
            public void onFail(BaseException e) {
                XLog.e(e.getMessage());
                MMKV kv = MMKV.defaultMMKV();
                kv.remove("OssSignData");
                kv.commit();
            }

            @Override
            public void onSuccess(PostResponse postResponse) {
                XLog.d(postResponse.getLocation());
                userInfo.setImg(postResponse.getLocation());
                notifyPropertyChanged(BR.pendingDeliver);

                saveUser(userInfo);
            }
        });
    }

    @Bindable
    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
        // Changes are announced under BR.pendingDeliver, so only bindings on that id refresh when
        // userInfo is replaced.
        notifyPropertyChanged(BR.pendingDeliver);
    }

    /**
     * Rereads the stored user instead of keeping the cached one, then notifies coupon, countdown
     * and couponHint so the dependent bindings recompute.
     */
    public void refreshUser() {
        setUserInfo(getUser());
        notifyPropertyChanged(BR.coupon);
        notifyPropertyChanged(BR.countdown);
        notifyPropertyChanged(BR.couponHint);
    }

    @Bindable
    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
        // Account changes are announced under BR.payType.
        notifyPropertyChanged(BR.payType);
    }

    @Bindable
    public int getTabId() {
        XLog.d("getTabId-->" + tabId);
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
        // Tab changes are announced under BR.order.
        notifyPropertyChanged(BR.order);
        XLog.d("setTabId-->" + tabId);
    }

    public boolean isAskPermission() {
        return askPermission;
    }

    public void setAskPermission(boolean askPermission) {
        this.askPermission = askPermission;
    }

    /**
     * True only when a stored user exists with both unionId and phone non-empty.
     */
    @Bindable
    public boolean getLoginIn() {
        User user = getUser();
        return user != null && StringUtils.isNotEmpty(user.getUnionId())
                && StringUtils.isNotEmpty(user.getPhone());
    }

    /**
     * Checks run in the order: null user, missing unionId, missing phone. For example, a user with
     * a unionId but no phone gets login_binding_phone, and a fully bound user gets an empty
     * string.
     */
    @Bindable
    public String getLoginDesc() {
        User user = getUser();
        if (user == null) {

            return ContextHolder.getContext().getString(R.string.login_binding_null);
        }
        if (StringUtils.isEmpty(user.getUnionId())) {
            return ContextHolder.getContext().getString(R.string.login_binding_wx);
        }
        if (StringUtils.isEmpty(user.getPhone())) {
            return ContextHolder.getContext().getString(R.string.login_binding_phone);
        }
        return "";
    }


    /**
     * A missing user gives login_button_login. A missing unionId or a missing phone gives
     * login_button_binding. When both are present the result is an empty string.
     */
    @Bindable
    public String getLoginText() {
        User user = getUser();
        if (user == null) {
            return ContextHolder.getContext().getString(R.string.login_button_login);
        }
        if (StringUtils.isEmpty(user.getUnionId())) {
            return ContextHolder.getContext().getString(R.string.login_button_binding);
        }
        if (StringUtils.isEmpty(user.getPhone())) {
            return ContextHolder.getContext().getString(R.string.login_button_binding);
        }
        return "";
    }


}

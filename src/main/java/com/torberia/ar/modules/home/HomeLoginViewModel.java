/*
 * Drives the login flow shown on the home screens, choosing between one-tap operator login, WeChat
 * login and phone login. Each step ends by posting a LoginType through changeLoginType, which
 * sends it to shopLogin when page is 0 and to mineLogin otherwise, so page must be set before a
 * flow starts. toLogin picks the first step from the stored User; preVerify and verify use the
 * SecVerify SDK, and a successful verify or a WeChat code is exchanged with the backend through
 * UserRepository. Server replies are merged into the stored User, and a returned token is saved
 * and followed by a user-info fetch.
 */
package com.torberia.ar.modules.home;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.mob.secverify.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;
import com.torberia.ar.modules.base.XLog;
import com.torberia.ar.modules.base.model.LoginModel;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.login.UserRepository;
import com.torberia.ar.modules.login.constant.LoginType;
import com.torberia.ar.modules.login.constant.PreVerifyState;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;

public class HomeLoginViewModel extends ObservableViewModel {


    UserRepository userRepository;


    /**
     * Starts at pre and only moves to pre_success or pre_failure when preVerify finishes; preOk
     * reads it.
     */
    PreVerifyState preVerifyState = PreVerifyState.pre;

    /**
     * Selects the LiveData that changeLoginType posts to: 0 for shopLogin, any other value for
     * mineLogin.
     */
    int page = 0;


    MutableLiveData<LoginType> shopLogin = new MutableLiveData<>();
    MutableLiveData<LoginType> mineLogin = new MutableLiveData<>();


    public HomeLoginViewModel() {
        userRepository = new UserRepository(this);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void getUserInfo() {
        userRepository.getUserBaseInfo(new RequestCallback<User>() {
            @Override
            public void onSuccess(User data) {
                saveUser(data);
                changeLoginType(LoginType.user);
            }
        });
    }

    public void wxLogin(String code) {
        User user = getUser();
        // The stored phone, if any, is sent with the WeChat code; with no stored user the phone is
        // null.
        userRepository.requestAppUnionId(code, user != null ? user.getPhone() : null, new RequestCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel data) {
                User user = getUser();
                if (user == null) {
                    user = new User();
                }
                // Only the union id and phone are overwritten; other fields of an existing stored
                // user are kept.
                user.setUnionId(data.getUnionId());
                user.setPhone(data.getPhone());
                saveUser(user);
                if (StringUtils.isNotEmpty(data.getToken())) {
                    Token token = new Token(data.getToken());
                    saveToken(token);
                    getUserInfo();
                } else {
                    changeLoginType(LoginType.user);
                }
            }
        });
    }


    public boolean isVerifySupport() {
        return SecVerify.isVerifySupport();
    }


    /**
     * 预取号
     */
    public void preVerify() {
        // Without SDK support the failure path is taken at once, posting the same preVerify type
        // as the callbacks so observers handle both alike.
        if (!isVerifySupport()) {
            XLog.d("preVerify=false");
            preVerifyState = PreVerifyState.pre_failure;
            changeLoginType(LoginType.preVerify);
            return;
        }
        SecVerify.preVerify(new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                XLog.d("preVerify=true");
                preVerifyState = PreVerifyState.pre_success;
                changeLoginType(LoginType.preVerify);
            }

            @Override
            public void onFailure(VerifyException e) {
                preVerifyState = PreVerifyState.pre_failure;
                changeLoginType(LoginType.preVerify);
                XLog.d("preVerify=false");
                XLog.e("失败结果" + e.toString());
                XLog.e("失败结果" + e.getCause());
            }
        });
    }

    private void changeLoginType(LoginType loginType) {
        // LiveData.setValue must run on the main thread, so every caller of this method has to be
        // on it.
        if (page == 0) {
            shopLogin.setValue(loginType);
        } else {
            mineLogin.setValue(loginType);
        }
    }


    public void verify() {
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {
                XLog.d("onOtherLogin");
                changeLoginType(LoginType.to_phone_login);
            }

            @Override
            public void onUserCanceled() {
                // Cancelling and a failed verify post nothing, so the screen stays in its current
                // state.
                XLog.d("onUserCanceled");
            }

            @Override
            public void onComplete(VerifyResult data) {
                XLog.d("verify onComplete-->" + data);
                secVerifyLogin(data);
            }

            @Override
            public void onFailure(VerifyException e) {
                XLog.d("verify onFailure");
                XLog.e("失败结果" + e.toString());
                XLog.e("失败结果" + e.getCause());
            }
        });
    }


    private void secVerifyLogin(VerifyResult data) {
        User user = getUser();
        // With no stored user an empty union id is sent rather than null.
        String unionId = user == null ? "" : user.getUnionId();
        userRepository.oneKeyLogin(data.getToken(), data.getOpToken(), data.getOperator(), unionId, new RequestCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel data) {
                User user = getUser();
                if (user == null) {
                    user = new User();
                }
                user.setUnionId(data.getUnionId());
                user.setPhone(data.getPhone());
                saveUser(user);
                // Example: a reply with no token and an empty union id leads to to_coupon_login;
                // no token but a union id gives user; a token is saved and user info fetched,
                // which then posts user.
                if (StringUtils.isNotEmpty(data.getToken())) {
                    Token token = new Token(data.getToken());
                    saveToken(token);
                    getUserInfo();
                } else {
                    if (StringUtils.isEmpty(data.getUnionId())) {
                        changeLoginType(LoginType.to_coupon_login);
                    } else {
                        changeLoginType(LoginType.user);
                    }
                }
            }
        });

    }

    public boolean preOk() {
        return preVerifyState == PreVerifyState.pre_success;
    }

    @Bindable
    public boolean getShowWx() {
        User user = getUser();
        // The WeChat option shows when there is no stored user or the stored user has no union id.
        return user == null || StringUtils.isEmpty(user.getUnionId());
    }

    public void toLogin() {
        User user = getUser();
        // Order matters: an empty phone with a union id goes to phone login; an empty union id
        // goes to WeChat login whatever the phone; a user with both set gets no post at all.
        if (user == null) {
            preVerify();
        } else if (StringUtils.isEmpty(user.getPhone()) && StringUtils.isNotEmpty(user.getUnionId())) {
            changeLoginType(LoginType.to_phone_login);
        } else if (StringUtils.isEmpty(user.getUnionId())) {
            changeLoginType(LoginType.to_wx_login);
        }
    }

    public MutableLiveData<LoginType> getShopLogin() {
        return shopLogin;
    }

    public void setShopLogin(MutableLiveData<LoginType> shopLogin) {
        // Observers attached to the previous LiveData stop getting login types once it is replaced
        // here.
        this.shopLogin = shopLogin;
    }

    public MutableLiveData<LoginType> getMineLogin() {
        return mineLogin;
    }

    public void setMineLogin(MutableLiveData<LoginType> mineLogin) {
        this.mineLogin = mineLogin;
    }



}

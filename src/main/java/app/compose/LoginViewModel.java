/*
 * Drives sign-in for a view layer: each login method puts a request map into loginParams, and
 * switchMap turns every new map into a LoginRepository.login call exposed through getLoginResult,
 * while refreshTrigger and autoLoginTrigger do the same for user info and for the IM signature
 * from AdRepository. Once a signature is in hand, imLogin signs in to TUIKit and registers a
 * listener whose sig-expiry callback feeds back into triggerAutoLogin, closing the loop.
 * Construction already checks the token, the IM login status and the cached IM_SIGN expiry, so an
 * expired session can request a new signature early. logout ends the IM session and removes the
 * stored session keys.
 */
package app.compose;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.Logger;

import app.state.AppViewModel;

import app.address2.LoginRepository;

import app.ad.AdRepository;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.torberia.ar.modules.base.model.ImSign;
import com.torberia.ar.modules.base.model.LoginModel;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends AppViewModel {
    private MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();

    /**
     * Nothing is fetched until refreshTrigger gets a value while userData is observed; each later
     * triggerUserRefresh swaps in a fresh fetchUserInfo source and drops the previous one.
     */
    private LiveData<ResourceData<User>> userData = Transformations.
            switchMap(refreshTrigger, this::fetchUser);

    private LiveData<ResourceData<User>> fetchUser(Boolean trigger) {
        return loginRepository.fetchUserInfo();
    }

    public void triggerUserRefresh() {
        refreshTrigger.setValue(true);
    }

    private LoginModel loginModel;
    private MutableLiveData<Map<String, String>> loginParams = new MutableLiveData<>();

    private LiveData<ResourceData<LoginModel>> loginResult = Transformations.
            switchMap(loginParams, this::fetchLogin
            );

    private LiveData<ResourceData<LoginModel>> fetchLogin(Map<String,String> params) {
        return loginRepository.login(params);
    }

    /**
     * Records which request was sent last: 1 for token, 2 for SMS, 3 for code, matching the type
     * entry put into the map.
     */
    int loginType;
    private MutableLiveData<Boolean> autoLoginTrigger = new MutableLiveData<>();
    /**
     * The Boolean is ignored; every setValue, even repeating true, starts a new fetchImSign call.
     */
    private LiveData<ResourceData<ImSign>> imSignResult = Transformations.
            switchMap(autoLoginTrigger, this::fetchImSign);

    private LiveData<ResourceData<ImSign>> fetchImSign(Boolean autoLogin) {
        return imSignRepository.fetchImSign();
    }

    private AdRepository imSignRepository = new AdRepository();

    private MutableLiveData<Integer> pageState = new MutableLiveData<>();

    private LoginRepository loginRepository = new LoginRepository();
    private IMEventListener imEventListener;
    private boolean loggedIn;
    private int loginSource;

    /**
     * Removing the previous listener first keeps a single listener active even when imLogin
     * succeeds several times, so one sig expiry leads to one auto-login request.
     */
    private void registerImListener() {
        if (imEventListener != null) {
            TUIKit.removeIMEventListener(imEventListener);
        }
        imEventListener = new IMEventListener() {
            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                Logger.debug("onUserSigExpired--->");
               triggerAutoLogin();
            }
        };
        TUIKit.addIMEventListener(imEventListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Detaches the listener added by registerImListener so TUIKit stops calling
        // triggerAutoLogin on a cleared ViewModel.
        TUIKit.removeIMEventListener(imEventListener);
    }

    {
        // This initializer sits after every field declaration, so autoLoginTrigger already exists
        // when checkLoginState may call setValue; moved above the fields it would hit a null
        // field. Because setValue is used, the ViewModel has to be created on the main thread.
        checkLoginState();
    }

    /**
     * Without a token nothing happens. Otherwise an IM status of 3, or a cached signature whose
     * expiry is below the current millisecond clock, requests a new signature; expiry 1000 with a
     * clock of 2000 counts as expired. A missing IM_SIGN is not treated as expired.
     */
    private void checkLoginState() {
        if (getToken() == null) {
            return;
        }
        V2TIMManager timManager = V2TIMManager.getInstance();
        // 3: not logged in to IM
        if (timManager.getLoginStatus() == 3) {
            triggerAutoLogin();
            return;
        }

        ImSign imSign = MMKV.defaultMMKV().decodeParcelable("IM_SIGN", ImSign.class);
        if (imSign != null&&imSign.getExpireTime()< System.currentTimeMillis()){
            triggerAutoLogin();
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void imLogin(ImSign imSign) {
        if (getToken() == null) {
            return;
        }

        // Runs only when a token exists. On success the avatar is pushed only for a non-empty
        // image, and the expiry listener is registered only after a successful login; errors are
        // just logged, so no listener is added and nothing retries.
        TUIKit.login(imSign.getTimId(), imSign.getSign(), new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errInfo) {
                Logger.error("imLogin errorCode = " + errCode + ", errorInfo = " + errInfo);
            }

            @Override
            public void onSuccess(Object data){
                User user = getUser();
                if (user != null && StringUtils.isNotEmpty(user.getImg())) {
                    TUIKit.setSelfInfo(user.getImg());
                    Logger.debug("data-->" + data);
                }
                registerImListener();
            }
        });
    }

    public void imLogout() {
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }

    public void logout() {
        // imLogout's callbacks do nothing, so logout does not wait for TUIKit before the four
        // stored keys are removed and committed; the loggedIn flag is left as it was.
        imLogout();
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.remove("TOKEN");
        mmkv.remove("USER");
        mmkv.remove("SHOPPING_CART_NUM");
        mmkv.remove("UN_PAY_NUM");
        mmkv.commit();

    }

    public void loginByToken(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("loginToken", token);
        // unionId falls back to an empty string when no LoginModel has been set.
        map.put("unionId", loginModel == null ? "" : loginModel.getUnionId());
        loginParams.setValue(map);
        // Assigned after setValue, so observers notified synchronously by that setValue still see
        // the previous loginType.
        loginType = 1;
    }

    public void loginBySms(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("phone", phone);
        map.put("code", code);
        map.put("unionId", loginModel == null ? "" : loginModel.getUnionId());
        loginParams.setValue(map);
        loginType = 2;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setLoginSource(int source) {
        this.loginSource = source;
    }

    public void setLoginModel(LoginModel loginModel) {
        this.loginModel = loginModel;
    }

    /**
     * Only two outcomes change pageState: 2 for a user with a unionId but no phone, and 1 when
     * there is no user or when any other user has no token. A user with a token outside case 2
     * leaves the state unchanged.
     */
    public void determinePage() {
        User user = getUser();
        if (user == null) {
            setPageState(1);
        } else {
            if (StringUtils.isEmpty(user.getPhone()) && StringUtils.isNotEmpty(user.getUnionId())) {
                setPageState(2);
            } else if (getToken() == null) {
                setPageState(1);
            }
        }
    }

    public void loginByCode(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("code", code);
        // HashMap accepts the null phone used when no LoginModel is set, so the request map
        // carries a null value instead of failing here.
        map.put("phone", loginModel != null ? loginModel.getPhone() : null);
        loginParams.setValue(map);
        loginType = 3;
    }

    public boolean isUnionIdMissing() {
        User user = getUser();
        return user == null || StringUtils.isEmpty(user.getUnionId());
    }

    public void setPageState(int state) {
        pageState.setValue(state);
    }

    public int getLoginSource() {
        return loginSource;
    }

    public void triggerAutoLogin() {
        User user = getUser();
        // Asks for a signature only for a user with both a phone and a unionId; otherwise the call
        // is dropped silently, including when it comes from the expiry listener.
        if (user == null || StringUtils.isEmpty(user.getPhone()) || StringUtils.isEmpty(user.getUnionId())) {
            return;
        }
        autoLoginTrigger.setValue(true);
    }

    public LoginModel getLoginModel() {
        return loginModel;
    }

    public int getLoginType() {
        return loginType;
    }

    public MutableLiveData<Integer> getPageState() {
        return pageState;
    }

    public LiveData<ResourceData<ImSign>> getImSignResult() {
        return imSignResult;
    }

    public LiveData<ResourceData<LoginModel>> getLoginResult() {
        return loginResult;
    }

    public LiveData<ResourceData<User>> getUserData() {
        return userData;
    }
}

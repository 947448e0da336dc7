/*
 * Hosts the navigation graph and drives startup and login. On create it wires LiveData observers
 * on a SplashViewModel and a LoginViewModel, asks for init, then handles queued startup steps:
 * privacy consent, version check, ad and login. Login goes through the JVerification one-tap page,
 * a phone page, a coupon page or WeChat authorization, and results come back as LiveData values
 * that this activity turns into page-state numbers for handleEvent. A WeChat reply reaches
 * onNewIntent and is matched by its transaction string before its code is exchanged. A loading
 * overlay in the binding is shown after a half-second delay and hidden according to loadingState.
 */
package com.torberia.ar;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.startup.AppInitializer;

import app.base.BaseActivity;
import app.base.Logger;
import app.compose.LoginViewModel;
import app.compose.SplashViewModel;
import app.databinding.ArActivityBinding;
import app.loading.LoadingState;
import app.loading.MmkvStore;
import app.login.ui.LoginViewFactory;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.data.Ad;
import com.torberia.ar.modules.base.model.ImSign;
import com.torberia.ar.modules.base.model.LoginModel;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.model.Version;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.torberia.ar.modules.base.utils.WeChatUtils;

import java.util.UUID;

public class ArActivity extends BaseActivity {
    private ArActivityBinding binding;
    private IWXAPI wxApi;

    /**
     * Empty bundle handed to each WeChat SendAuth.Req built in requestWeChatAuth.
     */
    Bundle authExtras = new Bundle();
    /**
     * Transaction id of the last WeChat auth request. onNewIntent accepts only a reply whose
     * transaction equals it and then clears it, so a repeated or stale reply is ignored.
     */
    String wxTransaction;
    private SplashViewModel dialogViewModel;

    /**
     * Starts as dismissed. showLoadingDelayed and hideLoading each return early when it already
     * holds their target state, so repeated calls do nothing.
     */
    LoadingState loadingState = LoadingState.LOADING_DISMISS;

    private LoginViewModel appViewModel;

    /**
     * A result that is neither success nor error leaves the startup steps waiting.
     */
    private void handleVersionResult(ResourceData<Version> versionResult) {
        // Only success stores the version. Success or error advances the flow.
        if (versionResult.getStatus() == Status.SUCCESS) {
            dialogViewModel.setVersion(versionResult.getData());
            dialogViewModel.startFlow();
        } else if (versionResult.isError()) {
            dialogViewModel.startFlow();
        }
    }

    private void setupWeChatAndObservers() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // handleEvent state 6 compares the source against R.id.home_fragment, which the home tab
        // (HomeFragment) sets when it resumes.
        appViewModel.setLoginSource(R.id.home_view_pager_fragment);
        // Registered right after wxApi is built, so state 3 events reach requestWeChatAuth with
        // the WeChat API already created.
        appViewModel.getPageState().observe(this, this::handleEvent);
    }

    /**
     * Runs from the delayed post in showLoadingDelayed. If hideLoading ran within those 500 ms,
     * the state is dismissed and the overlay never appears. A null text shows the overlay but
     * leaves statusText as it was.
     */
    private void updateLoadingText(String text) {
        if (loadingState == LoadingState.LOADING_WAIT) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            if (text != null) {
                binding.statusText.setText(text);
                binding.statusText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void startOneKeyLogin() {
        oneKeyLogin(false);
    }

    /**
     * When the environment cannot verify, this goes straight to the phone login page. Otherwise it
     * rebuilds the custom auth page, resets the flag, clears the pre-login cache and opens the
     * one-tap page with a 5 s timeout, keeping the loading overlay up until the SDK answers.
     */
    private void oneKeyLogin(boolean alreadyInit) {
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(this);

        Logger.debug("JVerification isInitSuccess? result=" + JVerificationInterface.isInitSuccess());

        if (!verifyEnable) {
            Logger.debug("[2016],msg = 当前网络环境不支持认证");

            Navigation.findNavController(this, R.id.nav_host)
                    .navigate(R.id.phone_login_fragment);
            return;
        } else {
            setupJVerifyUi();

            // Reset before each page opens. The auth-page events below set it, and the WeChat
            // button refuses to continue while it is false.
            appViewModel.setLoggedIn(false);
            JVerificationInterface.clearPreLoginCache();
            LoginSettings settings = new LoginSettings();
            settings.setAutoFinish(true);
            settings.setTimeout(5 * 1000);
            settings.setAuthPageEventListener(new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {
                    Logger.debug("[onEvent]. [" + cmd + "]message=" + msg);
                    // Event 1 also hides the loading overlay; event codes not listed leave the
                    // flag unchanged.
                    switch (cmd) {
                        case 1:
                            hideLoading();
                            appViewModel.setLoggedIn(false);
                            break;
                        case 7:
                            appViewModel.setLoggedIn(false);
                            break;
                        case 6:
                            appViewModel.setLoggedIn(true);
                            break;
                    }
                }
            });
            showLoading();
            JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
                @Override
                public void onResult(final int code, final String content, final String operator) {

                    // The overlay is hidden for every result, before the code is inspected.
                    hideLoading();
                    // on success the content is the login token, so it is kept out of the log
                    Logger.debug("[" + code + "]message=" + (code == 6000 ? "<token>" : content) + ", operator=" + operator);
                    // result codes reported by the JVerification SDK
                    if (code == 6000) {
                        // The token goes to the view model, whose login result returns through
                        // handleLoginResult.
                        appViewModel.loginByToken(content);
                    } else if (code == 6001) {
                        // Falls back to the phone login page, the same destination used when the
                        // environment cannot verify.
                        Navigation.findNavController(ArActivity.this, R.id.nav_host).navigate(R.id.phone_login_fragment);
                    } else if (code == 6006) {
                        ToastUtils.showToast(getApplicationContext(), content);
                    } else if (code == 6004) {
                        // Any code not handled here only hides the overlay.
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                }
            });
        }
    }

    /**
     * The observed value is ignored. Each emission pops one step from the pending queue and either
     * calls startFlow to move on or opens a page or request instead; for example, step 2 with an
     * outdated version shows the version dialog. An empty queue does nothing.
     */
    private void handleDialogQueue(Integer integer) {
        // next queued startup step
        Integer step = dialogViewModel.getPendingSteps().poll();
        if (step != null) {
            switch (step) {
                case 1:
                    // Without stored privacy consent, the agreement page is shown instead of
                    // advancing.
                    if (MmkvStore.isPrivacyAgreed()) {
                        dialogViewModel.startFlow();
                    } else {
                        Navigation.findNavController(this, R.id.nav_host)
                                .navigate(R.id.privacy_agreement_fragment);
                    }
                    break;
                case 2:
                    if (dialogViewModel.isVersionNewest()) {
                        dialogViewModel.startFlow();
                    } else {
                        showVersionDialog();
                    }
                    break;
                // Step 5 never calls startFlow here. It only requests an ad when none is cached,
                // and handleAdResult opens the ad dialog if the reply has a positive id.
                case 5:
                    if (dialogViewModel.getAd() == null) {
                        dialogViewModel.requestAd();
                    }
                    break;
                case 3:
                    // An existing user skips login. Otherwise the SDK is initialised first if
                    // needed, and oneKeyLogin runs from the init callback whatever its result
                    // code.
                    if (appViewModel.getUser() != null) {
                        dialogViewModel.startFlow();
                    } else {
                        if (JVerificationInterface.isInitSuccess()) {
                            oneKeyLogin(true);
                        } else {
                            JVerificationInterface.init(getApplicationContext(), new RequestCallback<String>() {
                                @Override
                                public void onResult(int i, String s) {
                                    oneKeyLogin(true);
                                }
                            });
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Pops a single entry only when the current destination is the given id, returning 1 if it
     * popped and 0 otherwise. It does not search deeper in the back stack.
     */
    private int popBackStackTo(int id) {
        NavDestination destination = Navigation.findNavController(this, R.id.nav_host).getCurrentDestination();
        if (destination != null && destination.getId() == id) {
            Navigation.findNavController(this, R.id.nav_host).popBackStack();
            return 1;
        }
        return 0;
    }

    /**
     * Builds the custom one-tap page from a background, a close button, an other-login text and,
     * only when the union id is missing, a WeChat button. It then installs the config through
     * setCustomUIWithConfig, so the next loginAuth call uses it.
     */
    private void setupJVerifyUi() {
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();
        ImageView otherView = LoginViewFactory.createBackgroundView();
        View weChatView = LoginViewFactory.createWechatLoginView();
        ImageView cancelView = LoginViewFactory.createCloseButton();
        TextView loginView = LoginViewFactory.createOtherLoginText();
        ImageView backView = LoginViewFactory.createBackButton();
        configBuilder.setPrivacyNavReturnBtn(backView);
        LoginViewFactory.applyUiConfig(configBuilder);
        configBuilder.addCustomView(otherView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        }).addCustomView(loginView, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // Page state 2 makes handleEvent navigate to the phone login page.
                appViewModel.setPageState(2);
            }
        }).addCustomView(cancelView, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });
        if (appViewModel.isUnionIdMissing()) {
            configBuilder.addCustomView(weChatView, false, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                    // WeChat auth proceeds only with the app installed and the page flag set; only
                    // then is the one-tap page closed and the request sent.
                    if (!WeChatUtils.isWeChatInstalled(App.getInstance())) {
                        Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!appViewModel.isLoggedIn()) {
                        Toast.makeText(context, "请阅读并勾选页面协议", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JVerificationInterface.dismissLoginAuthActivity();
                    requestWeChatAuth();
                }
            });
        }
        JVerificationInterface.setCustomUIWithConfig(configBuilder.build());
    }

    /**
     * Adds the light status bar flag on API 23 and later. It then XORs the layout-fullscreen flag
     * into the existing bits, which sets it if clear and clears it if set, and gives the status
     * bar the transparent color resource.
     */
    private void setupFullscreenStatusBar() {
        View decorView = getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        int flags = systemUiVisibility;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags ^ View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(ColorUtils.getColorById(R.color.transparent));
    }


    /**
     * Click handler on the loading overlay root. It only logs, and being clickable the overlay
     * takes taps instead of the views below it.
     */
    private static void onToolbarBack(View view) {
        Logger.debug("拦截点击");
    }

    /**
     * Each request gets a random state and a millisecond timestamp as its transaction, kept in
     * wxTransaction so onNewIntent can match the reply. Sending again before a reply replaces the
     * stored transaction, so only the latest request's reply is accepted.
     */
    private void requestWeChatAuth() {
        SendAuth.Req req = new SendAuth.Req(authExtras);
        req.scope = "snsapi_userinfo";
        req.state = UUID.randomUUID().toString();
        wxTransaction = req.transaction = String.valueOf(System.currentTimeMillis());
        wxApi.sendReq(req);
    }

    /**
     * A successful reply is stored even when empty, but the ad dialog opens only for a non-null ad
     * with id above 0; an ad with id 0 is stored and shows nothing. Failures go to handleStatus.
     */
    private void handleAdResult(ResourceData<Ad> adResult) {
        if (adResult.isSuccess()) {
            dialogViewModel.setAd(adResult.getData());
            if (adResult.getData() != null && adResult.getData().getId() > 0) {
                Bundle args = new Bundle();
                args.putParcelable("AD", dialogViewModel.getAd());
                Navigation.findNavController(this, R.id.nav_host)
                        .navigate(R.id.ad_dialog, args);
            }
        } else {
            handleStatus(adResult);
        }
    }

    /**
     * On success the IM signature is written to the default MMKV under IM_SIGN before the view
     * model logs in with it. Other statuses are ignored.
     */
    private void handleImSignResult(ResourceData<ImSign> imSignResult) {
        if (imSignResult.getStatus() == Status.SUCCESS) {
            ImSign sign = imSignResult.getData();

            MMKV manager = MMKV.defaultMMKV();
            manager.encode("IM_SIGN", sign);
            manager.commit();

            appViewModel.imLogin(sign);
        }
    }

    /**
     * Merges the union id and phone from the reply into the current user, or into a new User if
     * none exists. A non-empty token is saved and triggers a user refresh, which answers in
     * handleUserResult. Without a token the page state depends on login type: types 1 and 2 go to
     * state 4, the coupon page, when the union id is empty and to state 6 otherwise. Type 3 always
     * goes to state 6, and other types set nothing.
     */
    private void handleLoginResult(ResourceData<LoginModel> loginResult) {
        if (loginResult.getStatus() == Status.SUCCESS) {
            LoginModel loginModel = loginResult.getData();
            appViewModel.setLoginModel(loginModel);
            User user = appViewModel.getUser();
            if (user == null) {
                user = new User();
            }
            user.setUnionId(loginModel.getUnionId());
            user.setPhone(loginModel.getPhone());
            appViewModel.updateUser(user);
            if (StringUtils.isNotEmpty(loginModel.getToken())) {
                Token token = new Token(loginModel.getToken());
                appViewModel.saveToken(token);
                appViewModel.triggerUserRefresh();
            } else {
                if (appViewModel.getLoginType() == 2) {
                    if (StringUtils.isEmpty(loginModel.getUnionId())) {
                        appViewModel.setPageState(4);
                    } else {
                        appViewModel.setPageState(6);
                    }
                } else if (appViewModel.getLoginType() == 3) {
                    appViewModel.setPageState(6);
                } else if (appViewModel.getLoginType() == 1) {
                    if (StringUtils.isEmpty(loginModel.getUnionId())) {
                        appViewModel.setPageState(4);
                    } else {
                        appViewModel.setPageState(6);
                    }
                }
            }
        } else {
            // An error clears the stored login model that state 6 checks; other failures keep it.
            if (loginResult.isError()) {
                appViewModel.setLoginModel(null);
            }
            handleStatus(loginResult);
        }
    }

    // dispatches the page state events posted by the login view model
    private void handleEvent(int state) {
        Logger.debug("ar activity handleEvent-->"+state);

        if(state==1){
            startOneKeyLogin();
        }else if(state==2){
            Navigation.findNavController(this, R.id.nav_host).navigate(R.id.phone_login_fragment);

        }else if(state==3){
            requestWeChatAuth();

        }else if(state==4){
            Navigation.findNavController(this, R.id.nav_host).navigate(R.id.coupon_login_fragment);

        }else if(state==6){

            // Coupon is checked first, so a phone page lying beneath a coupon page on top is also
            // popped by the next call.
            popBackStackTo(R.id.coupon_login_fragment);
            popBackStackTo(R.id.phone_login_fragment);

            // A login model still held stops here, before the startup flow or auto-login;
            // handleUserResult and a failed login clear it.
            if (appViewModel.getLoginModel() != null) {
                return;
            }
            NavDestination destination = Navigation.findNavController(ArActivity.this, R.id.nav_host).getCurrentDestination();
            if (destination != null) {
                int loginPage = appViewModel.getLoginSource();
                if (destination.getId() == R.id.home_view_pager_fragment
                        && loginPage == R.id.home_fragment) {
                    dialogViewModel.startFlow();
                }
            }
            // Runs whether or not the flow resumed, including when there is no current
            // destination.
            appViewModel.triggerAutoLogin();
        }else if(state==7){
            // State 7 reopens one-tap login only when no user is stored.
            if (appViewModel.getUser() == null) {
                startOneKeyLogin();
            }
        } else if(state==8){
            Navigation.findNavController(this, R.id.nav_host).navigate(R.id.chat_fragment);

        }
    }

    /**
     * Clears the pending login model before posting state 6, so handleEvent gets past its
     * login-model check.
     */
    private void handleUserResult(ResourceData<User> userResult) {
        if (userResult.getStatus() == Status.SUCCESS) {
            appViewModel.setLoginModel(null);
            appViewModel.updateUser(userResult.getData());
            appViewModel.setPageState(6);
        }
    }

    /**
     * Passes the stored version as the VERSION argument. Step 2 reaches this only when the version
     * is not newest.
     */
    private void showVersionDialog() {
        Bundle args = new Bundle();
        args.putParcelable("VERSION", dialogViewModel.getVersion());
        Navigation.findNavController(this, R.id.nav_host)
                .navigate(R.id.version_update_dialog_fragment, args);
    }


    /**
     * Marks the state as waiting at once but shows the overlay 500 ms later through the App's main
     * handler. A second call while waiting returns early and its message is dropped. The cast
     * requires the application context to be App.
     */
    public void showLoadingDelayed(final String message) {
        App app = (App) getApplicationContext();
        if (loadingState == LoadingState.LOADING_WAIT) {
            return;
        }
        loadingState = LoadingState.LOADING_WAIT;

        app.getMainHandler().postDelayed(() -> ArActivity.this.updateLoadingText(message), 500);
    }

    /**
     * The delayed post is not cancelled; it checks the state and does nothing once this has run.
     */
    @Override
    public void hideLoading() {
        if (loadingState == LoadingState.LOADING_DISMISS) {
            return;
        }
        loadingState = LoadingState.LOADING_DISMISS;
        binding.rootLayout.setVisibility(View.GONE);
        binding.statusText.setVisibility(View.GONE);
    }


    @Override
    public void showLoading() {
        // No message is passed, so statusText is left as it was; after a hideLoading it stays
        // hidden.
        showLoadingDelayed(null);
    }

    @Override
    public void initView() {
        super.initView();
        setupFullscreenStatusBar();
        setupWeChatAndObservers();
        binding.rootLayout.setOnClickListener(ArActivity::onToolbarBack);

        // The status bar height is converted from pixels to dp and stored in the static App field.
        App.statusBarHeight = DensityUtils.pxToDp(DensityUtils.getStatusBarHeight(this));

        Logger.debug("App.STATUS_BAR_HEIGHT-->" + App.statusBarHeight);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ArActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.frameContainer);

        // ArInitializer runs here only when consent is already stored.
        if (MmkvStore.isPrivacyAgreed()) {
            AppInitializer.getInstance(getApplicationContext()).initializeComponent(ArInitializer.class);
        }

        dialogViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        appViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        appViewModel.getLoginResult().observe(this, this::handleLoginResult);
        appViewModel.getUserData().observe(this, this::handleUserResult);
        appViewModel.getImSignResult().observe(this, this::handleImSignResult);

        dialogViewModel.getVersionResult().observe(this, this::handleVersionResult);
        dialogViewModel.getAdResult().observe(this, this::handleAdResult);

        dialogViewModel.requestInit();

        // Each emission of the step state pops one pending step in handleDialogQueue.
        dialogViewModel.getStepState().observe(this, this::handleDialogQueue);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.unbind();
    }

    /**
     * The wx_resp_data bundle carries the WeChat reply, and setIntent keeps getIntent current.
     * Only a reply whose transaction equals wxTransaction is used: its auth code goes to
     * loginByCode and wxTransaction is cleared, so a second delivery is ignored. A missing code
     * becomes an empty string.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        Bundle resp = intent.getBundleExtra("wx_resp_data");
        if (resp != null) {
            String transaction = resp.getString("_wxapi_baseresp_transaction", "");
            if (transaction != null && transaction.equals(wxTransaction)) {
                String authCode = resp.getString("_wxapi_sendauth_resp_token", "");
                appViewModel.loginByCode(authCode);
                wxTransaction = null;
                Logger.debug("");
            }
        }
    }
}

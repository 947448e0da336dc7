// Stand-in for the JVerification one-key login SDK (cn.jiguang.verifysdk.api), a carrier sign-in
// service that can't be had here. One-key login is unavailable unless a test makes it available;
// the authorization page is not drawn, and the test drives its events and the login result.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of one-key login. Init always succeeds (code 8000). {@link #checkVerifyEnable}
 * is false until {@link #setVerifyEnabledForTest} turns it on; loginAuth then records its settings
 * and listener and waits for {@link #deliverLoginResult} or {@link #confirmLoginForTest}.
 * Callbacks run on the calling thread.
 */
public class JVerificationInterface {

    private static final int CODE_INIT_SUCCESS = 8000;
    private static final int CODE_LOGIN_SUCCESS = 6000;
    private static final int CODE_LOGIN_FAILED = 6001;
    private static final int EVENT_PAGE_CLOSED = 1;

    private static boolean debugMode;
    private static boolean initSuccess;
    private static boolean verifyEnabled;
    private static String loginToken;
    private static JVerifyUIConfig uiConfig;
    private static LoginSettings lastSettings;
    private static VerifyListener lastListener;
    private static boolean authPageShowing;

    private JVerificationInterface() {
    }

    public static synchronized void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        synchronized (JVerificationInterface.class) {
            initSuccess = true;
        }
        if (callback != null) {
            callback.onResult(CODE_INIT_SUCCESS, "init success");
        }
    }

    public static synchronized boolean isInitSuccess() {
        return initSuccess;
    }

    /** True only when initialized and a test has made one-key login available. */
    public static synchronized boolean checkVerifyEnable(Context context) {
        return initSuccess && verifyEnabled;
    }

    /** No number is ever pre-fetched here, so there is no cache to clear. */
    public static void clearPreLoginCache() {
    }

    public static synchronized void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /**
     * Opens the (undrawn) authorization page and waits for the test's result. When one-key
     * login is unavailable or no token is set, answers 6001 at once.
     */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        boolean available;
        synchronized (JVerificationInterface.class) {
            available = initSuccess && verifyEnabled && loginToken != null;
            if (available) {
                lastSettings = settings;
                lastListener = listener;
                authPageShowing = true;
            }
        }
        if (!available && listener != null) {
            listener.onResult(CODE_LOGIN_FAILED, "fetch loginToken failed: one-key login unavailable", null);
        }
    }

    /** Closes the authorization page, if shown, and reports event 1 (page closed). */
    public static void dismissLoginAuthActivity() {
        AuthPageEventListener listener;
        synchronized (JVerificationInterface.class) {
            if (!authPageShowing) {
                return;
            }
            authPageShowing = false;
            listener = lastSettings != null ? lastSettings.getAuthPageEventListener() : null;
        }
        if (listener != null) {
            listener.onEvent(EVENT_PAGE_CLOSED, "login activity closed.");
        }
    }

    // ---- test hooks ----

    /**
     * Test hook: makes one-key login available (or not) with the token a later successful
     * login carries, and forgets any earlier page, settings and listener.
     */
    public static synchronized void setVerifyEnabledForTest(boolean enabled, String token) {
        verifyEnabled = enabled;
        loginToken = token;
        lastSettings = null;
        lastListener = null;
        authPageShowing = false;
    }

    /** Test hook: whether loginAuth opened the page and nothing has closed it since. */
    public static synchronized boolean isAuthPageShowing() {
        return authPageShowing;
    }

    /** Test hook: sends an auth page event to the listener of the last loginAuth's settings. */
    public static void fireAuthPageEvent(int cmd, String msg) {
        AuthPageEventListener listener;
        synchronized (JVerificationInterface.class) {
            listener = lastSettings != null ? lastSettings.getAuthPageEventListener() : null;
        }
        if (listener != null) {
            listener.onEvent(cmd, msg);
        }
    }

    /**
     * Test hook: delivers a result to the last loginAuth's listener. A success (6000) closes
     * the page first when the settings ask for auto finish.
     */
    public static void deliverLoginResult(int code, String content, String operator) {
        VerifyListener listener;
        boolean close;
        synchronized (JVerificationInterface.class) {
            listener = lastListener;
            close = code == CODE_LOGIN_SUCCESS && lastSettings != null && lastSettings.isAutoFinish();
        }
        if (close) {
            dismissLoginAuthActivity();
        }
        if (listener != null) {
            listener.onResult(code, content, operator);
        }
    }

    /** Test hook: the user taps the one-key button; delivers 6000 with the token set for the test. */
    public static void confirmLoginForTest() {
        String token;
        synchronized (JVerificationInterface.class) {
            token = loginToken;
        }
        deliverLoginResult(CODE_LOGIN_SUCCESS, token, "CM");
    }

    /** Test hook: the custom views of the current UI config, in the order they were added. */
    public static List<View> getCustomViewsForTest() {
        List<View> views = new ArrayList<>();
        synchronized (JVerificationInterface.class) {
            if (uiConfig != null) {
                for (JVerifyUIConfig.CustomView custom : uiConfig.getCustomViews()) {
                    views.add(custom.view);
                }
            }
        }
        return views;
    }

    /**
     * Test hook: clicks a custom view added through the current UI config. Runs its callback and
     * closes the page if the view was added to do so. Returns false if the view is not on the page.
     */
    public static boolean clickCustomViewForTest(View view) {
        JVerifyUIConfig config;
        synchronized (JVerificationInterface.class) {
            config = uiConfig;
        }
        if (config == null) {
            return false;
        }
        for (JVerifyUIConfig.CustomView custom : config.getCustomViews()) {
            if (custom.view == view) {
                if (custom.callback != null) {
                    custom.callback.onClicked(view.getContext(), view);
                }
                if (custom.finishOnClick) {
                    dismissLoginAuthActivity();
                }
                return true;
            }
        }
        return false;
    }
}

// Stand-in for TUIKit, the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit.TUIKit), not
// served here. Login, logout and the user's avatar go to the IM SDK stand-in (V2TIMManager);
// IM event listeners are kept and told when the login signature expires.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

/** Entry point of the chat kit. Callbacks run on the calling thread. */
public class TUIKit {
    private static final String MODULE = "TUIKit";

    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private static final List<IMEventListener> LISTENERS = new ArrayList<>();

    private TUIKit() {
    }

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        V2TIMManager.getInstance().initSDK(context, sdkAppID, configs != null ? configs.getSdkConfig() : null);
    }

    /** Logs in to IM; fails unless init ran and id and signature are non-empty. */
    public static void login(String userID, String userSig, IUIKitCallBack callBack) {
        int code = V2TIMManager.getInstance().login(userID, userSig);
        if (callBack == null) {
            return;
        }
        if (code == 0) {
            callBack.onSuccess(null);
        } else {
            callBack.onError(MODULE, code, code == V2TIMManager.ERR_SDK_NOT_INITIALIZED
                    ? "sdk not initialized" : "userID or userSig is empty");
        }
    }

    public static void logout(IUIKitCallBack callBack) {
        V2TIMManager.getInstance().logout();
        if (callBack != null) {
            callBack.onSuccess(null);
        }
    }

    /** Sets the logged-in user's avatar address. */
    public static void setSelfInfo(String faceUrl) {
        V2TIMManager.getInstance().setSelfFaceUrl(faceUrl);
    }

    public static synchronized void addIMEventListener(IMEventListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static synchronized void removeIMEventListener(IMEventListener listener) {
        LISTENERS.remove(listener);
    }

    /**
     * Test hook: the server reports the login signature expired. The user is logged out of IM and
     * every registered listener's onUserSigExpired runs.
     */
    public static void expireUserSigForTest() {
        V2TIMManager.getInstance().logout();
        List<IMEventListener> listeners;
        synchronized (TUIKit.class) {
            listeners = new ArrayList<>(LISTENERS);
        }
        for (IMEventListener listener : listeners) {
            listener.onUserSigExpired();
        }
    }
}

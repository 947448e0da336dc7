// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMManager), whose native library does
// not load on the JVM and whose server can't be had. A small working replacement of the login
// state, of the profiles it knows (the logged-in user's avatar) and of one-to-one conversations,
// kept in memory; the TUIKit stand-in drives it. A new app process starts logged out with no
// conversations.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Process-wide IM login state. Callbacks run on the calling thread. */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Error codes of this stand-in. */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private boolean initialized;
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private String loginUser;
    private final Map<String, String> faceUrls = new HashMap<>();
    /** One-to-one conversations: the two user ids, sorted and joined, to the messages sent. */
    private final Map<String, List<V2TIMMessage>> conversations = new HashMap<>();
    private Context app;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK; called by TUIKit.init. */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != app) { // another process: nothing of the last one is left
            app = appContext;
            logout();
            faceUrls.clear();
            conversations.clear();
        }
        initialized = true;
        return true;
    }

    /** 1 logged in, 2 logging in, 3 logged out. */
    public synchronized int getLoginStatus() {
        return loginStatus;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * Logs in: succeeds (returns 0) when the SDK is initialized and id and signature are
     * non-empty; otherwise returns an error code and leaves the state unchanged.
     */
    public synchronized int login(String userID, String userSig) {
        if (!initialized) {
            return ERR_SDK_NOT_INITIALIZED;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            return ERR_INVALID_PARAMETERS;
        }
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        return 0;
    }

    public synchronized void logout() {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
    }

    /** Sets the logged-in user's avatar; returns an error code, or 0. */
    public synchronized int setSelfFaceUrl(String faceUrl) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            return ERR_NOT_LOGGED_IN;
        }
        faceUrls.put(loginUser, faceUrl);
        return 0;
    }

    /** Profiles of the given users: their id and the avatar they set, if any. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        boolean loggedIn;
        synchronized (this) {
            loggedIn = loginStatus == V2TIM_STATUS_LOGINED;
            if (loggedIn && userIDList != null) {
                for (String id : userIDList) {
                    result.add(new V2TIMUserFullInfo(id, faceUrls.get(id)));
                }
            }
        }
        if (callback == null) {
            return;
        }
        if (!loggedIn) {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
        } else if (userIDList == null || userIDList.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "userIDList is empty");
        } else {
            callback.onSuccess(result);
        }
    }

    private static String conversationKey(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    /** Sends a message to a user; returns an error code, or 0 once it is in the conversation. */
    public synchronized int sendC2CMessage(V2TIMMessage message, String userID) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            return ERR_NOT_LOGGED_IN;
        }
        if (userID == null || userID.isEmpty()) {
            return ERR_INVALID_PARAMETERS;
        }
        message.sent(loginUser, System.currentTimeMillis());
        conversations.computeIfAbsent(conversationKey(loginUser, userID), k -> new ArrayList<>()).add(message);
        return 0;
    }

    /** The logged-in user's conversation with a user, oldest first; empty when logged out. */
    public synchronized List<V2TIMMessage> getC2CHistoryMessageList(String userID) {
        if (loginStatus != V2TIM_STATUS_LOGINED || userID == null) {
            return new ArrayList<>();
        }
        List<V2TIMMessage> messages = conversations.get(conversationKey(loginUser, userID));
        return messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    /** Deletes a message from the logged-in user's conversation with a user. */
    public synchronized boolean deleteC2CMessage(V2TIMMessage message, String userID) {
        List<V2TIMMessage> messages = loginUser == null || userID == null ? null
                : conversations.get(conversationKey(loginUser, userID));
        return messages != null && messages.remove(message);
    }
}

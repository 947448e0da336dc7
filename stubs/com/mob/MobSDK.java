// Stand-in for the MobTech base SDK (com.mob.MobSDK), which is not served here. The real one
// registers the app with MobTech's server; this one only records the init and the user's
// privacy-policy answer so they can be read back.
package com.mob;

import android.content.Context;

/** Records init and the privacy-policy grant. */
public class MobSDK {

    /** Told the outcome of submitting the policy grant. */
    public interface GrantCallback {
        void onComplete(boolean granted);
    }

    private static Context context;
    private static String appKey;
    private static String appSecret;
    private static Boolean policyGranted;

    private MobSDK() {
    }

    public static synchronized void init(Context ctx, String key, String secret) {
        context = ctx != null ? ctx.getApplicationContext() : null;
        appKey = key;
        appSecret = secret;
    }

    /** Records the user's answer; the callback, when given, is told at once. */
    public static void submitPolicyGrantResult(boolean granted, GrantCallback callback) {
        synchronized (MobSDK.class) {
            policyGranted = granted;
        }
        if (callback != null) {
            callback.onComplete(granted);
        }
    }

    public static synchronized boolean isInitialized() {
        return appKey != null;
    }

    public static synchronized String getAppKey() {
        return appKey;
    }

    public static synchronized Context getContext() {
        return context;
    }

    /** The last answer submitted, or null if none was. */
    public static synchronized Boolean getPolicyGrantResult() {
        return policyGranted;
    }
}

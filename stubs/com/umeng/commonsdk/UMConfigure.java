// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure). The real init connects the
// analytics SDK to Umeng's server; here it does nothing.
package com.umeng.commonsdk;

import android.content.Context;

/** No-op analytics setup. */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}

/*
 * Checks whether WeChat is installed by asking the package manager for the WeChat package's info.
 */
package com.torberia.ar.modules.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class WeChatUtils {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** True when the package manager knows the WeChat package. */
    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            // Reaching here means getPackageInfo found the package; a missing package throws
            // NameNotFoundException instead.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

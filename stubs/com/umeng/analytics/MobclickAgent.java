// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent). The real SDK reports
// page views and sessions to Umeng's server; here every call is a no-op.
package com.umeng.analytics;

import android.content.Context;

/** No-op page and session analytics. */
public class MobclickAgent {

    /** How page views are collected. */
    public enum PageMode {
        LEGACY_MANUAL
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

package com.torberia.ar.modules.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppUtils {
    private static final AppUtils INSTANCE = new AppUtils();

    private AppUtils() { }

    public static AppUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the app's page in an app store through a market:// link. Returns false when no
     * installed activity handles the link, so the caller can fall back (e.g. to a download URL).
     */
    public boolean openAppMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

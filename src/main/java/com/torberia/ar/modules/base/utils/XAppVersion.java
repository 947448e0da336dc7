/*
 * Reads the app's versionName through the package manager of the context from ContextHolder,
 * returning the fallback string when the package lookup fails.
 */
package com.torberia.ar.modules.base.utils;

import android.content.pm.PackageManager;

public class XAppVersion {

    public static String getVersion() {
        String vCode = "未知";
        try {
            vCode = ContextHolder.getContext().getPackageManager().
                    getPackageInfo(ContextHolder.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            //ignore
        }
        return vCode;
    }

}

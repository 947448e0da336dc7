/*
 * Gives the file path of a picture-selector LocalMedia: the Android Q copy path from Q on, and the
 * real path on older systems.
 */
package com.torberia.ar.modules.base.utils;

import android.os.Build;

import com.luck.picture.lib.entity.LocalMedia;

public class MediaPathUtils {

    public static String getPath(LocalMedia localMedia) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return localMedia.getAndroidQToPath();
        } else {
            return localMedia.getRealPath();
        }
    }
}

package com.torberia.ar.modules.base.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * The shared Pictures directory (used before Android Q, where apps may still write there),
     * created when missing.
     */
    public static String getImageDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getPicturesDir() {
        return getImageDir();
    }

    /** Asks the media scanner to index the file so the gallery lists it. */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}

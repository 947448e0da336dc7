/*
 * Builds app storage paths and copies images into the system gallery. The app root sits on
 * external storage when it is mounted, and on the data directory otherwise. The cache directory
 * adds a folder for the logged-in user, read from MMKV, and the image cache sits under that. Each
 * cache getter creates its directory before returning the path.
 */
package com.torberia.ar.modules.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;

import com.tencent.mmkv.MMKV;
import app.loading.CacheKeys;
import com.torberia.ar.modules.base.model.User;

import java.io.File;

public class AgentUtils {

    public static final String TAG = "AgentUtils";
    public static final String PREFERENCE_IF_INPUT = "input";
    public static final String PREFERENCE_NEWS = "news";
    public static final String PREFERENCE_FONT_SIZE = "fontSize";

    public static void saveToGalley(Context context, String filePath) {
        // Any failure in the steps below is caught and ignored, so the caller gets no result or
        // error.
        try {

            String pathStr = filePath;
            // Removes a trailing slash, so "/a/b/" becomes "/a/b" before the last segment is
            // taken.
            if (pathStr.lastIndexOf("/") == pathStr.length() - 1) {//去掉路径末尾的"/"
                pathStr = pathStr.substring(0, pathStr.length() - 1);
            }
            // For "/sdcard/pic.jpg" this gives "pic.jpg", used as the gallery title.
            String fileName = pathStr.substring(pathStr.lastIndexOf("/") + 1);
            MediaStore.Images.Media.insertImage(context.getContentResolver(), pathStr, fileName, "intbee");
            // Asks the media scanner to index the file as an image, with no callback.
            MediaScannerConnection.scanFile(context, new String[]{pathStr},
                    new String[]{"image/*"}, null);
        } catch (Exception e) {
        }

    }

    /**
     * 获取文件路径
     *
     * @return
     */
    public static String getAppPath() {
        StringBuffer sb = new StringBuffer();
        // External storage is used only when its state is exactly MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            sb.append(Environment.getExternalStorageDirectory().getPath());
        } else {
            sb.append(Environment.getDataDirectory().getPath());
        }
        // The returned path always ends with a separator, so callers can append names directly.
        sb.append(File.separator).append("zmkm-ar").append(File.separator);
        return sb.toString();
    }

    /**
     * 得到缓存目录
     *
     * @return
     */
    public static String getCachePath() {
        StringBuffer sb = new StringBuffer();
        // Result is the app path, then CACHE_DIR, then the user id, and ends with a separator.
        sb.append(getAppPath()).append(CacheKeys.CACHE_DIR)
                .append(File.separator).append(getUserId()).append(File.separator);
        existDir(sb.toString());
        return sb.toString();
    }

    private static String getUserId() {
        // The User parcelable is stored in the default MMKV instance under "USER".
        User user = MMKV.defaultMMKV().decodeParcelable("USER", User.class);
        if (user == null) {
            // Users who are not logged in share the single "noLogin" folder.
            return "noLogin";
        }
        return user.getUnionId();
    }

    /**
     * 得到图片和文件的缓存目录
     *
     * @return
     */
    public static String getImageCachePath() {
        StringBuffer sb = new StringBuffer();
        // IMAGE_DIR is appended straight after the trailing separator of the cache path.
        sb.append(getCachePath()).append(CacheKeys.IMAGE_DIR);
        existDir(sb.toString());
        return sb.toString();
    }

    /**
     * 若目录不存在，创建目录
     */
    public static void existDir(String filePath) {
        File cache = new File(filePath);
        // mkdirs also creates missing parents; its boolean result is not checked.
        if (!cache.exists()) {
            cache.mkdirs();
        }
    }

    private static PackageInfo packageInfo;



}

/*
 * Static logcat wrapper with a fixed default tag. It logs only while enabled, which is false until
 * setEnabled(true) is called.
 */
package app.base;

import android.util.Log;

public class Logger {
    private static boolean enabled;
    private static String tag = "sample-ar";

    public static void setEnabled(boolean newEnabled) {
        enabled = newEnabled;
    }

    public static int error(String msg) {
        return errorWithTag(tag, msg);
    }

    public static int debug(String msg) {
        return debugWithTag(tag, msg);
    }

    public static int debugWithTag(String tag, String msg) {
        if (enabled) {
            if (msg != null) {
                return Log.d(tag, msg);
            }
        }
        // Returns -1 when logging is disabled or msg is null. Otherwise it returns what Log.d
        // returns.
        return -1;
    }

    public static int errorWithTag(String tag, String msg) {
        if (enabled) {
            if (msg != null) {
                return Log.e(tag, msg);
            }
        }
        return -1;
    }
}

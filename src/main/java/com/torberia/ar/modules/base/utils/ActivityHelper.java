package com.torberia.ar.modules.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public class ActivityHelper {

    /** Hides the keyboard through SoftKeyboardUtil, which keeps a keyboard the user opened explicitly. */
    public static void hideKeyboard(FragmentActivity activity) {
        SoftKeyboardUtil.hideSoftInput(activity);
    }

    /**
     * The app's default status bar, as ArActivity sets it up: content drawn behind a transparent
     * status bar, with dark status bar icons.
     */
    public static void setDefaultStatusBarStyle(Activity activity) {
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Undoes what a screen changed on the shared activity window: closes the keyboard, sets the
     * soft-input mode back to ADJUST_NOTHING (as the other screens do when they leave) and restores
     * the default status bar style.
     */
    public static void resetWindow(FragmentActivity activity) {
        hideKeyboard(activity);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setDefaultStatusBarStyle(activity);
    }
}

package com.torberia.ar.modules.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts. Empty messages are not shown, except where a fallback text is given.
 */
public class ToastUtils {

    public static void showToast(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence message) {
        showToast(context, message);
    }

    /** A failed operation: the message, or "操作失败" when there is none. */
    public static void showFailToast(Context context, CharSequence message) {
        showToast(context, TextUtils.isEmpty(message) ? "操作失败" : message);
    }

    /**
     * An error from a request: the server's or client's message, or "请求失败(code)" when the
     * message is empty, so the user still sees which error happened.
     */
    public static void showErrorByCode(Context context, int code, CharSequence message) {
        showToast(context, TextUtils.isEmpty(message) ? "请求失败(" + code + ")" : message);
    }
}

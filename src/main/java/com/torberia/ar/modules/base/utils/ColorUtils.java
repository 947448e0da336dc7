package com.torberia.ar.modules.base.utils;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class ColorUtils {

    /** Resolves a colour resource against the application context. */
    @ColorInt
    public static int getColorById(@ColorRes int colorId) {
        return ContextCompat.getColor(ContextHolder.getContext(), colorId);
    }
}

package com.torberia.ar.modules.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    /**
     * A tinted copy of the drawable; the mutate() keeps other users of the same resource untinted.
     * Null when the resource does not exist.
     */
    public static Drawable getTintedDrawable(Context context, @DrawableRes int drawableId, @ColorRes int colorId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) return null;
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorId));
        return wrapped;
    }

    public static Drawable tint(Context context, @DrawableRes int drawableId, @ColorRes int colorId) {
        return getTintedDrawable(context, drawableId, colorId);
    }

    public static Drawable tintDrawable(Context context, @DrawableRes int drawableId, @ColorRes int colorId) {
        return getTintedDrawable(context, drawableId, colorId);
    }
}

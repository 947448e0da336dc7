/*
 * Gives static access to the App singleton as a Context.
 */
package com.torberia.ar.modules.base.utils;

import android.content.Context;

import com.torberia.ar.App;

public class ContextHolder {
    public static Context getContext(){
        return App.getInstance();
    }
}

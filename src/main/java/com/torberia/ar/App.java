/*
 * Android Application subclass that stores itself in a static field when created, initialises MMKV
 * storage and sends RxJava errors that reach the global handler to a printed stack trace. It also
 * holds one single-thread executor and one asynchronous main-thread Handler, which callers reach
 * through the getters. The static status bar height is filled in by ArActivity.
 */
package com.torberia.ar;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import app.base.Logger;

import com.tencent.mmkv.MMKV;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class App extends Application {
    ExecutorService executor = Executors.newFixedThreadPool(1);
    Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());

    public static int statusBarHeight;
    /**
     * Stays null until onCreate runs, so getInstance called before then returns null.
     */
    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Logger.debug("------attachBaseContext-----");
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public android.os.Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("------onCreate-----");
        instance = this;

        // MMKV has to be initialised before any MMKV.defaultMMKV call, such as the one in
        // ArActivity.handleImSignResult.
        MMKV.initialize(this);

        //全局处理操作符内的异常
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}

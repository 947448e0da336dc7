package com.torberia.ar.modules.base.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Chained Bundle filling: new BundleBuilder().putLong(...).putInt(...).getBundle().
 */
public class BundleBuilder {
    private final Bundle bundle = new Bundle();

    /**
     * A copy of the fragment's arguments (empty when it has none), so values such as ids travel on
     * to the next screen while the fragment's own arguments stay unchanged.
     */
    public static Bundle newBundle(Fragment fragment) {
        Bundle args = fragment.getArguments();
        return args == null ? new Bundle() : new Bundle(args);
    }

    public BundleBuilder putLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putDouble(String key, double value) {
        bundle.putDouble(key, value);
        return this;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}

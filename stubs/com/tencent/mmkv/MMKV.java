// Stand-in for the MMKV key-value storage SDK (com.tencent.mmkv), whose native library does not
// load on the JVM. A working store kept in memory for the life of the process: ints, booleans,
// strings and Parcelables (marshalled with Parcel, so every decode returns a fresh copy).
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide key-value store. {@link #initialize(Context)} must run before
 * {@link #defaultMMKV()}. Reading a key that holds a value of another type gives the default
 * (or null for Parcelables).
 */
public class MMKV {

    private static volatile boolean initialized;
    private static MMKV defaultInstance;
    private static Context owner;

    private final Map<String, Object> values = new HashMap<>();

    /** A Parcelable kept as the bytes it wrote, with the name of its class. */
    private static final class Marshalled {
        final String className;
        final byte[] bytes;

        Marshalled(String className, byte[] bytes) {
            this.className = className;
            this.bytes = bytes;
        }
    }

    private MMKV() {
    }

    /**
     * The store lives as long as the app's process: a new application instance (a new process, or
     * a new app under a test host) starts with an empty one.
     */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (owner != app) {
            owner = app;
            defaultInstance = null;
        }
        initialized = true;
    }

    public static synchronized MMKV defaultMMKV() {
        if (!initialized) {
            throw new IllegalStateException("MMKV is not initialized: call MMKV.initialize(context) first");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV();
        }
        return defaultInstance;
    }

    public synchronized boolean encode(String key, int value) {
        values.put(key, value);
        return true;
    }

    public synchronized boolean encode(String key, String value) {
        return put(key, value);
    }

    /** Stores a copy of the object's parcel; a null value removes the key. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, new Marshalled(value.getClass().getName(), parcel.marshall()));
        } finally {
            parcel.recycle();
        }
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** Rebuilds a new object through the class's CREATOR, or null if the key holds no such object. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object value;
        synchronized (this) {
            value = values.get(key);
        }
        if (!(value instanceof Marshalled) || tClass == null
                || !tClass.getName().equals(((Marshalled) value).className)) {
            return null;
        }
        byte[] bytes = ((Marshalled) value).bytes;
        Parcel parcel = Parcel.obtain();
        try {
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public MMKV putBoolean(String key, boolean value) {
        put(key, value);
        return this;
    }

    public MMKV remove(String key) {
        put(key, null);
        return this;
    }

    /** Writes are applied at once, so there is nothing left to flush. */
    public boolean commit() {
        return true;
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }
}

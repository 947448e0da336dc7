/*
 * Starts and stops Tencent location updates in step with a lifecycle and delivers each fix to the
 * given listener on the main looper. The constructor gets the shared location manager, sets GCJ-02
 * coordinates and registers itself as an observer. From then on the lifecycle callbacks drive
 * startLocationUpdates and stopLocationUpdates.
 */
package com.torberia.ar.modules.base.utils;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import app.base.Logger;

/**
 * Ties Tencent location updates to a lifecycle. Updates start on ON_RESUME when autoStart is set
 * and stop on ON_PAUSE and ON_STOP. The observer removes itself on ON_DESTROY.
 */
public class LocationLifecycleServer implements LifecycleObserver {
    Lifecycle lifecycle;
    TencentLocationManager locationManager;
    boolean autoStart;
    TencentLocationListener listener;

    /**
     * The observer is registered at construction, so it receives lifecycle events from this point
     * on. If the lifecycle is already resumed, the ON_RESUME callback runs right away.
     */
    public LocationLifecycleServer(Lifecycle lifecycle, TencentLocationListener listener, boolean autoStart) {
        this.lifecycle = lifecycle;
        this.listener = listener;
        this.autoStart = autoStart;
        this.locationManager = TencentLocationManager.getInstance(ContextHolder.getContext());
        this.locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        lifecycle.addObserver(this);
    }

    /**
     * A null listener turns this method and stopLocationUpdates into no-ops, so the observer can
     * exist without ever requesting locations.
     */
    public void startLocationUpdates() {
        if (listener == null) {
            return;
        }
        TencentLocationRequest request = TencentLocationRequest.create();//创建定位请求
        // Asks for a fix every 5000 ms, which is every five seconds.
        request.setInterval(5000);
        locationManager.requestLocationUpdates(request, listener, Looper.getMainLooper());//开始定位
    }

    public void stopLocationUpdates() {
        if (listener == null) {
            return;
        }
        locationManager.removeUpdates(listener);//停止定位
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void destroy() {
        Logger.debug("mapView location -->destroy");
        // Unregistering here drops the lifecycle's reference to this observer.
        lifecycle.removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause() {
        Logger.debug("mapView location -->pause");
        stopLocationUpdates();

    }

    /**
     * Updates start, and restart after a pause, at each ON_RESUME.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void start() {
        Logger.debug("mapView location -->start");
        if (this.autoStart) {
            startLocationUpdates();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stop() {
        Logger.debug("mapView location -->stop");
        stopLocationUpdates();
    }
}

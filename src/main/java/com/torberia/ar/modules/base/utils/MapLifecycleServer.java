/*
 * Forwards each lifecycle event of its owner to the matching Tencent MapView method, so the map
 * starts, resumes, pauses, stops and is destroyed together with its owner. The constructor
 * registers the observer, and destroy releases the map and then unregisters.
 */
package com.torberia.ar.modules.base.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.tencentmap.mapsdk.maps.MapView;

import app.base.Logger;

public class MapLifecycleServer implements LifecycleObserver {
    MapView mapView;
    LifecycleOwner owner;

    public MapLifecycleServer(MapView mapView, LifecycleOwner owner) {
        this.mapView = mapView;
        this.owner = owner;
        // Because registration happens here, creating the object is the only call needed to attach
        // it.
        owner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void destroy() {
        Logger.debug("mapView-->destroy");
        mapView.onDestroy();
        this.owner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause() {
        Logger.debug("mapView-->pause");
        mapView.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume() {
        Logger.debug("mapView-->resume");
        mapView.onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void start() {
        Logger.debug("mapView-->start");
        mapView.onStart();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stop() {
        Logger.debug("mapView-->stop");
        mapView.onStop();
    }
}

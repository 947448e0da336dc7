/*
 * Base for Tencent map gesture listeners: every callback does nothing and returns false, and
 * onMapStable is empty, so a subclass overrides only the gestures it handles.
 */
package com.torberia.ar.modules.base.utils;

import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

/**
 * The class is abstract even though every method has a body, so it can only be used through a
 * subclass.
 */
public abstract class SimpleMapGestureListener implements TencentMapGestureListener {

    @Override
    public boolean onSingleTap(float v, float v1) {
        return false;
    }

    @Override
    public boolean onDoubleTap(float v, float v1) {
        return false;
    }

    @Override
    public boolean onScroll(float v, float v1) {
        return false;
    }

    @Override
    public boolean onFling(float v, float v1) {
        return false;
    }

    @Override
    public boolean onDown(float v, float v1) {
        return false;
    }

    @Override
    public boolean onUp(float v, float v1) {
        return false;
    }

    @Override
    public void onMapStable() {

    }

    @Override
    public boolean onLongPress(float v, float v1) {
        return false;
    }
}

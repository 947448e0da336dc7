/*
 * Setup hooks the activity bases run from onCreate: layout, data, then views.
 */
package com.torberia.ar.modules.base;

public interface ControllerInit {
    int getLayoutId();

    void initData();

    void initView();
}

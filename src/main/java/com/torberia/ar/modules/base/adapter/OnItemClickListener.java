/*
 * Click callback that passes both the clicked view and its item.
 */
package com.torberia.ar.modules.base.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    /**
     * item点击事件
     */
    void onItemClick(View item, T t);
}

/*
 * Base for tag sources: a subclass supplies the count and builds and fills each tag view, and
 * notifyDataSetChanged forwards to the single listener held here.
 */
package com.torberia.ar.modules.view.flowlayout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberia.ar.modules.view.flowlayout.listener.NotifyDataSetChangedListener

/**
 * Description: 标签适配器，为 TagFlowLayout 创建并绑定每个标签
 */
abstract class TagAdapter {

    private var listener: NotifyDataSetChangedListener? = null

    abstract fun getItemCount(): Int

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup, position: Int): View

    abstract fun bindView(view: View, position: Int)

    /**
     * A later call replaces the listener; null detaches it, after which notifyDataSetChanged does
     * nothing.
     */
    fun setOnNotifyDataSetChangedListener(listener: NotifyDataSetChangedListener?) {
        this.listener = listener
    }

    /**
     * 数据改变后通知布局重建标签
     */
    fun notifyDataSetChanged() {
        listener?.onDataChanged()
    }
}

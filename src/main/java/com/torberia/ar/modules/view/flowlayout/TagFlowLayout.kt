/*
 * Lays out one child view per item of a TagAdapter and rebuilds every child from scratch whenever
 * that adapter reports a data change. The layout sets itself as the adapter's change listener, so
 * the adapter's notifyDataSetChanged leads back to onDataChanged here.
 */
package com.torberia.ar.modules.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.torberia.ar.modules.view.flowlayout.adapter.TagAdapter
import com.torberia.ar.modules.view.flowlayout.listener.NotifyDataSetChangedListener

/**
 * Description: 标签流式布局，标签由 TagAdapter 提供，数据改变时全部重建
 */
class TagFlowLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0)
    : FlowLayout(context, attributeSet, defaultStyle), NotifyDataSetChangedListener {

    private var adapter: TagAdapter? = null

    fun setAdapter(adapter: TagAdapter) {
        // The old adapter's listener is cleared first, so its later notifications no longer
        // rebuild this layout.
        this.adapter?.setOnNotifyDataSetChangedListener(null)
        this.adapter = adapter
        adapter.setOnNotifyDataSetChangedListener(this)
        onDataChanged()
    }

    override fun onDataChanged() {
        // Views are removed before the null check, so with no adapter the layout ends up empty.
        removeAllViews()
        val tags = adapter ?: return
        val inflater = LayoutInflater.from(context)
        for (position in 0 until tags.getItemCount()) {
            val view = tags.createView(inflater, this, position)
            tags.bindView(view, position)
            addView(view)
        }
    }
}

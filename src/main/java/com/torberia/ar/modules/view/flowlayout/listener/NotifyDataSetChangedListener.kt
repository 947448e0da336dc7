package com.torberia.ar.modules.view.flowlayout.listener

/**
 * Description: 数据改变监听
 */
interface NotifyDataSetChangedListener {

    /**
     * 数据改变
     */
    fun onDataChanged()

}

/*
 * Exposes the list-top test as a plain () -> Boolean that reads listState afresh on every call.
 */
package app.report.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.abs

// 判定首项仍是第一个可见项，且其剩余可见高度小于阈值
class ListAtTopCheck(private val listState: LazyListState, private val threshold: Float) : () -> Boolean {
    fun isAtTop(): Boolean {
        // isNotEmpty short-circuits before [0] is read. For example, size 300 at offset -250
        // leaves 50px, which is true for a threshold of 100.
        return listState.firstVisibleItemIndex == 0 &&
                listState.layoutInfo.visibleItemsInfo.isNotEmpty() &&
                listState.layoutInfo.visibleItemsInfo[0].size - abs(listState.layoutInfo.visibleItemsInfo[0].offset) < threshold
       
    }

    override fun invoke(): Boolean {
        return isAtTop()
    }
}

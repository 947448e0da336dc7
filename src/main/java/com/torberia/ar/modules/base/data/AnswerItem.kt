/*
 * Holds one answer option. check is Compose state declared outside the constructor, so equals,
 * hashCode and copy ignore it.
 */
package com.torberia.ar.modules.base.data

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class AnswerItem(
    val title: String = "",
    var readOnly: Boolean = false
) {
    var check: MutableState<Boolean> = mutableStateOf(false)
}

/*
 * One blood sugar reading deserialized by Gson, with two snake_case JSON keys renamed onto
 * camelCase fields.
 */
package com.torberia.ar.modules.base.data

import com.google.gson.annotations.SerializedName

data class BloodSugar (
    val id: Int = 0,
    val sugar: Float = 0f,
    val type: Int = 0,
    @SerializedName("record_time")
    val recordTime: Long = 0,
    val result: Int = 0,
    @SerializedName("cure_suggest")
    val cureSuggest: String = ""
) {
    fun typeName(): String {
        // Type 1 alone gets the first label; any other value, default 0 included, gets the second.
        return if (type == 1)"空腹" else  "餐后2小时"
    }
}

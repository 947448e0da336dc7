/*
 * Holds one blood pressure reading parsed by Gson; resultName maps its numeric result code to a
 * label.
 */
package com.torberia.ar.modules.base.data

import com.google.gson.annotations.SerializedName

data class BloodPressure(
    val id: Int = 0,
    // 舒张压
    @SerializedName("relax_pressure") val relaxPressure: Int = 0,
    // 收缩压
    @SerializedName("shrink_pressure") val shrinkPressure: Int = 0,
    // 测量时间
    @SerializedName("record_time") val recordTime: Long = 0L,
    // 结果
    @SerializedName("result") val result: Int = 0,
    // 建议
    @SerializedName("cure_suggest") val cureSuggest: String = "",
) {
    fun resultName(): String {
        // Code 1 gives the high label and 2 the low label; any other value, including the default
        // 0, gives normal.
        return if (result == 1) {
            "偏高"
        } else if (result == 2) {
            "偏低"
        } else {
            "正常"
        }
    }
}

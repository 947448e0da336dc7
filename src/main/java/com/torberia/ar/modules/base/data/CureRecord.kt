/*
 * One medical record deserialized by Gson, carrying a type code and a list of image strings.
 */
package com.torberia.ar.modules.base.data

import com.google.gson.annotations.SerializedName

data class CureRecord (
    val id: Int = 0,
    val desc: String = "",
    val cure: String = "",
    val plan: String = "",
    @SerializedName("record_time")
    val recordTime: Long = 0,
    val image: List<String> = emptyList(),
    val type: Int = 0
) {
    /**
     * Computed on each read; codes 1 to 4 select fixed labels, and anything else, default 0
     * included, falls back.
     */
    val typeName: String
        get() {
            return when (type) {
                1-> "门诊病历"
                2-> "处方记录"
                3-> "检查检验"
                4-> "住院记录"
                else -> "其他"
            }
        }

}

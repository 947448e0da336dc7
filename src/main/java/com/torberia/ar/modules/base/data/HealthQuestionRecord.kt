/*
 * Gson-mapped question record: an id plus its record_time value.
 */
package com.torberia.ar.modules.base.data

import com.google.gson.annotations.SerializedName

data class HealthQuestionRecord(
    val id: Int = 0,
    @SerializedName("record_time")
    val recordTime: Long = 0
)

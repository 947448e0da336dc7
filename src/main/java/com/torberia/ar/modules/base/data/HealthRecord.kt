/*
 * Gson-mapped health profile for one user; SerializedName ties each field to its JSON key.
 */
package com.torberia.ar.modules.base.data

import com.google.gson.annotations.SerializedName
import com.torberia.ar.modules.selftest.model.SelfTestReport

/**
 * Every parameter has a default, so an instance can be built with no arguments, giving zero, empty
 * text, an empty list or an empty nested record.
 */
data class HealthRecord(
    val uid: Int = 0,
    val img: String = "",
    @SerializedName("realname")
    val realName: String = "",
    val perfect: Int = 0,
    @SerializedName("bloodsugar_record")
    val bloodSugar: BloodSugar = BloodSugar(),
    @SerializedName("bloodpressure_record")
    val bloodPressure: BloodPressure = BloodPressure(),
    @SerializedName("tongue_record")
    val selfTestReport: List<SelfTestReport> = emptyList(),
    @SerializedName("state_record")
    val questionRecord: HealthQuestionRecord = HealthQuestionRecord(),
    @SerializedName("cure_record")
    val cureRecord: CureRecord = CureRecord(),
)

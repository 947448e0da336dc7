/*
 * A health profile mapped from JSON; only height and weight have defaults, both the string "0", so
 * callers must supply every other field.
 */
package com.torberia.ar.modules.base.data

import com.google.gson.annotations.SerializedName

data class HealthInfo (
    @SerializedName("is_perfect")
    val perfect: Int,
    @SerializedName("realname")
    val realName: String,
    val sex: Int,
    val birth: String,
    val phone: String,
    val height: String = "0",
    val weight: String = "0",
    val blood: String
)

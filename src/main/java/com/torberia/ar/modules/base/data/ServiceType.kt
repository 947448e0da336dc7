/*
 * Service category with a checked flag; Gson maps cateName from "catename".
 */
package com.torberia.ar.modules.base.data

import com.google.gson.annotations.SerializedName

data class ServiceType(
    val id: Int,
    @SerializedName("catename") val cateName: String,
    var checked: Boolean
)

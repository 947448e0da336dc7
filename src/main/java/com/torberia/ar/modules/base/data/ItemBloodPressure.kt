/*
 * Pairs a BloodPressure with a BloodSugar so both travel as one item.
 */
package com.torberia.ar.modules.base.data

data class ItemBloodPressure(
    val bloodPressure: BloodPressure,
    val bloodSugar: BloodSugar,
)

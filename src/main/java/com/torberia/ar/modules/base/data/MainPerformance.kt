/*
 * Holds one message string; ReportDetail keeps a list of these.
 */
package com.torberia.ar.modules.base.data

data class MainPerformance(
    val message: String = ""
)

/*
 * Mutable data holder for a report item whose fields all have defaults.
 */
package com.torberia.ar.modules.base.data

data class ReportResult(
    var id: Int = 0,
    var image: String = "",
    var title: String = "",
    var content: String = "",
    var url: String = "",
    var last: Boolean = false
)

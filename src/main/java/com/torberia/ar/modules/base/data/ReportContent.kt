/*
 * Holds one entry with an id, title and content; ReportDetail lists these.
 */
package com.torberia.ar.modules.base.data

data class ReportContent(
    var id: Int = 0,
    var title: String = "",
    var content: String = ""
)

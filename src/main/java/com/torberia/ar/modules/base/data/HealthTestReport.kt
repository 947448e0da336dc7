/*
 * Wraps a list of self-test reports under one data field.
 */
package com.torberia.ar.modules.base.data

import com.torberia.ar.modules.selftest.model.SelfTestReport

data class HealthTestReport(
    val data: List<SelfTestReport>
)

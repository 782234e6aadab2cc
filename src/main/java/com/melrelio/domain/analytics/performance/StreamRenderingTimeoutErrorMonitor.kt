/*
 * Performance monitor that also lets callers increment its metric by a Long amount.
 */
package com.melrelio.domain.analytics.performance

interface StreamRenderingTimeoutErrorMonitor : PerformanceMonitor {

    fun incrementMetric(value: Long)
}

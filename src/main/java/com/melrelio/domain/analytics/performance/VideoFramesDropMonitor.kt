/*
 * The same start and stop monitor contract, plus incrementing a metric by a given Long.
 */
package com.melrelio.domain.analytics.performance

interface VideoFramesDropMonitor : PerformanceMonitor {

    fun incrementMetric(value: Long)
}

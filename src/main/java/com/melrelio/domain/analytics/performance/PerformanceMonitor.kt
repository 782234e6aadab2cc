/*
 * Contract for a performance monitor that callers start and later stop.
 */
package com.melrelio.domain.analytics.performance

interface PerformanceMonitor {

    fun start()

    fun stop()
}

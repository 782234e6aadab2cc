/*
 * Records stream rendering timeout errors as a counter on one Firebase Performance trace created
 * with the monitor. Callers start the trace, add to the count, then stop it so Firebase reports
 * it.
 */
package com.melrelio.data.analytics.performance

import com.google.firebase.perf.FirebasePerformance
import com.melrelio.domain.analytics.performance.StreamRenderingTimeoutErrorMonitor

class StreamRenderingTimeoutErrorFirebaseMonitor(firebase: FirebasePerformance) :
    StreamRenderingTimeoutErrorMonitor {
    private val trace = firebase.newTrace("stream_rendering_timeout_error")

    override fun incrementMetric(value: Long) {
        trace.incrementMetric("stream_rendering_timeout_error_count", value)
    }

    override fun start() {
        trace.start()
    }

    override fun stop() {
        trace.stop()
    }
}

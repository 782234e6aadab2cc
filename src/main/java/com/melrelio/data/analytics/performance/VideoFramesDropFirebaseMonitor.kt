/*
 * Counts dropped video frames on a single Firebase Performance trace held by this monitor. Callers
 * start it, add to its dropped_frames_per_ms counter, then stop it.
 */
package com.melrelio.data.analytics.performance

import com.google.firebase.perf.FirebasePerformance
import com.melrelio.domain.analytics.performance.VideoFramesDropMonitor

class VideoFramesDropFirebaseMonitor(firebase: FirebasePerformance) : VideoFramesDropMonitor {
    private val trace = firebase.newTrace("video_frames_drop")

    override fun incrementMetric(value: Long) {
        trace.incrementMetric("dropped_frames_per_ms", value)
    }

    override fun start() {
        trace.start()
    }

    override fun stop() {
        trace.stop()
    }
}

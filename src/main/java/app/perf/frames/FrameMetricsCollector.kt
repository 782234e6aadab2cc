package app.perf.frames

import android.view.FrameMetrics
import android.view.Window

object FrameMetricsCollector : Window.OnFrameMetricsAvailableListener {

    // Called once for every rendered frame; accumulates its durations into the pending sample.
    override fun onFrameMetricsAvailable(
        window: Window, frameMetrics: FrameMetrics, dispatchedCount: Int
    ) {
        // The platform may reuse the passed FrameMetrics after this callback returns, so values
        // are read from a copy.
        FrameMetrics(frameMetrics).let { metrics ->
            PendingSample.frames++

            // Frame duration [ms]
            val duration = metrics.getMetric(FrameMetrics.TOTAL_DURATION).toMs()
            // Frames taking longer than 17 ms are counted as janky
            if (duration > 17.0f) {
                // Strictly greater: a frame of exactly 17.0 ms is not counted as janky.
                PendingSample.jankyFrames++
            }
            PendingSample.renderDuration += duration

            // Draw duration [ms]
            PendingSample.drawDuration += metrics.getMetric(FrameMetrics.DRAW_DURATION).toMs()

            // Layout measure duration [ms]
            PendingSample.layoutDuration += metrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION).toMs()

            // GPU command duration [ms]
            PendingSample.gpuDuration += metrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION).toMs()

            // Animation duration [ms]
            PendingSample.animationDuration += metrics.getMetric(FrameMetrics.ANIMATION_DURATION).toMs()

            // Skipped while frameStartTimeMap is null. It stores the wall-clock time at delivery,
            // not the frame's own start.
            PendingSample.frameStartTimeMap?.put(window, System.currentTimeMillis())
        }
    }

    /**
     * Example: 16_700_000 ns * 1e-6 = 16.7 ms.
     */
    private fun Long.toMs(): Float {
        // Metric value in nanoseconds -> milliseconds
        return (this * 1e-6).toFloat()
    }
}

package app.anr

import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.storage.Logger2
import app.tracking.AnalyticsTracker
import app.tracking.event.model.AnrEvent
import com.cyvazo.sdk.smartlook.analytics.event.annotations.EventTrackingMode
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect
import java.util.concurrent.TimeUnit

/**
 * ANR Watchdog class is monitoring app's main thread responsiveness.
 *
 * The way it works: It internally initializes Thread which ticks every [timeoutMs]
 * and once main thread ceases to respond on ticks, the ANR is reported as an [AnrEvent]
 * through the [listener]'s tracker.
 *
 * @param [listener] The listener that handles detected ANRs.
 * @param [timeoutMs] Time period for intervals, how often is the thread checked.
 */
internal class AnrWatchdog(
    private val listener: AnrListener,
    private val timeoutMs: Long = DEFAULT_TIMEOUT
) : Thread() {

    @Volatile
    private var tick: Long = 0

    @Volatile
    private var reported = false

    private val resetTask: Runnable = ResetTask(this)
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var ignoreDebugger: Boolean = false
    var interceptor: AnrInterceptor = NO_OP_INTERCEPTOR

    internal interface AnrInterceptor

    internal interface AnrListener

    private class ResetTask internal constructor(private val watchdog: AnrWatchdog) : Runnable {

        override fun run() {
            // Runs on the main thread; zero tells the loop the main thread answered.
            synchronized(watchdog) {
                watchdog.tick = 0
                watchdog.reported = false
            }
        }
    }

    override fun run() {
        name = "|Sampleco_ANR_WatchDog|"
        var interval = timeoutMs
        while (!isInterrupted) {
            // A reset is posted only once the previous one has run, so tick keeps growing while
            // the main thread is stuck.
            val needPost = synchronized(this) {
                val post = tick == 0L
                tick += interval
                post
            }
            if (needPost) {
                handler.post(resetTask)
            }

            try {
                sleep(interval)
            } catch (e: InterruptedException) {
                Log.w("ANRWatchdog", "Interrupted: " + e.message)
                return
            }

            interval = timeoutMs

            // The main thread did not run the reset task within the interval.
            if (tick != 0L && !reported) {
                // A debugger pause also stalls the main thread; marking it reported skips it until
                // the next reset.
                if (!ignoreDebugger
                    && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())
                ) {
                    Log.w(
                        "ANRWatchdog", "An ANR was detected but ignored because the debugger "
                                + "is connected (you can prevent this with setIgnoreDebugger(true))"
                    )
                    reported = true
                    continue
                }

                val anrHandler = listener as LazyServiceHolder.AnrHandler
                Logger2.log(LogAspect.PRIVATE, "ANRTrackingHandler", "ANR detected")
                val startTrace = StringBuilder().apply {
                    for (element in Looper.getMainLooper().thread.stackTrace) {
                        append(element.toString())
                        append("\n")
                    }
                }.toString()
                val tracker = anrHandler.holder.lazyService.value as AnalyticsTracker
                // The stack is captured either way but sent only under full tracking.
                if (tracker.isTrackingModeEnabled(EventTrackingMode.FULL_TRACKING)) {
                    tracker.track(AnrEvent(startTrace, tracker.currentTime()))
                }

                // Blocks repeat reports for the same stall until ResetTask runs.
                reported = true
            }
        }
    }

    companion object {
        private val DEFAULT_TIMEOUT = TimeUnit.SECONDS.toMillis(5)

        private val NO_OP_INTERCEPTOR: AnrInterceptor = object : AnrInterceptor {}
    }
}

/*
 * A coroutine scope that cancels itself once a countdown runs out. Construction starts a Timer
 * that ticks every countDownInterval, starting at once, and subtracts the interval from the
 * remaining milliseconds. The first tick that finds nothing left stops the timer and cancels the
 * scope, ending the coroutines launched in it.
 */
package com.melrelio.domain.shared

import com.melrelio.tools.logger.Logger
import java.time.Duration
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

class TimeScope(
    durationInFuture: Duration, countDownInterval: Duration
) : CoroutineScope {

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings.
     */
    override var coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main

    val timer: CountDown =
        object : CountDown(durationInFuture, countDownInterval) {
        }

    init {
        // Locks the same CountDown instance that stop synchronizes on, so timer setup and stop
        // cannot interleave.
        synchronized(timer) {
            // A zero or negative duration cancels the scope at once, with no timer.
            if (durationInFuture.isZero || durationInFuture.isNegative) cancel()
            else {

                if (timer.timer != null) {
                    Logger.instance.d("Countdown already started", null)
                    return@synchronized
                }

                var millisLeft = durationInFuture.toMillis()
                val countDownMs = countDownInterval.toMillis()


                // The interval must be positive, since scheduleAtFixedRate rejects a non-positive
                // period. With 3000 ms at 1000 ms, the ticks at 0, 1000 and 2000 ms bring the
                // count to 0, and the tick at 3000 ms cancels the scope.
                timer.timer = Timer(false).apply {
                    scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            if (millisLeft <= 0) {
                                timer.stop()
                                this@TimeScope.cancel()
                            } else {
                                // Stop ticking once the scope has been cancelled elsewhere
                                if (!this@TimeScope.isActive) timer.stop()
                                millisLeft -= countDownInterval.toMillis()
                            }
                        }

                    }, 0L, countDownMs)
                }

            }
        }
    }

}

/*
 * Base for countdowns: keeps the total duration, the tick interval and the running Timer, which
 * stop cancels and clears.
 */
package com.melrelio.domain.shared

import java.time.Duration
import java.util.Timer

abstract class CountDown(
    val durationInFuture: Duration,
    val countDownInterval: Duration
) {

    var timer: Timer? = null

    @Synchronized
    fun stop() {
        timer?.cancel()
        timer = null
    }
}

/*
 * Supplies wall-clock time from a Kronos clock, converting its epoch milliseconds into a
 * LocalDateTime in the device's default zone, and delegates background syncing to it.
 */
package com.melrelio.data.tools

import com.melrelio.tools.Time
import com.lyft.kronos.KronosClock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class TimeKronos(private val kronosClock: KronosClock): Time {
    override fun now(): LocalDateTime =
        LocalDateTime.ofInstant(
            Instant.ofEpochMilli(kronosClock.getCurrentTimeMs()),
            ZoneId.systemDefault()
        )

    override fun syncInBackground() {
        kronosClock.syncInBackground()
    }
}

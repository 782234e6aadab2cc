/*
 * Serves the current time and triggers background synchronization by handing both calls directly
 * to the injected Kronos clock.
 */
package com.melrelio.data.dataSource

import com.melrelio.data.dataSource.contract.TimeDataSource
import com.lyft.kronos.KronosClock

internal class TimeDataSourceKronos(
    private val kronosClock: KronosClock
) : TimeDataSource {

    override fun getTime(): Long = kronosClock.getCurrentTimeMs()

    override fun syncInBackground() {
        kronosClock.syncInBackground()
    }
}

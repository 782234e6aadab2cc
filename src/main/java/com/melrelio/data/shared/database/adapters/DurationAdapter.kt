/*
 * Stores a Duration as whole milliseconds in a Long column, so encoding drops sub-millisecond
 * precision.
 */
package com.melrelio.data.shared.database.adapters

import com.squareup.sqldelight.ColumnAdapter
import java.time.Duration

class DurationAdapter : ColumnAdapter<Duration, Long> {
    override fun decode(databaseValue: Long): Duration = Duration.ofMillis(databaseValue)

    override fun encode(value: Duration): Long = value.toMillis()
}

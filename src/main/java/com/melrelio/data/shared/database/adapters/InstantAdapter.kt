/*
 * Stores an Instant as epoch milliseconds in a Long column, so encoding drops sub-millisecond
 * precision.
 */
package com.melrelio.data.shared.database.adapters

import com.squareup.sqldelight.ColumnAdapter
import java.time.Instant

class InstantAdapter : ColumnAdapter<Instant, Long> {
    override fun decode(databaseValue: Long): Instant = Instant.ofEpochMilli(databaseValue)

    override fun encode(value: Instant): Long = value.toEpochMilli()
}

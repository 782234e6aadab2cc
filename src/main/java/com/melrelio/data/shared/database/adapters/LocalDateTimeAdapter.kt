package com.melrelio.data.shared.database.adapters

import com.melrelio.data.entity.mapper.toEpochMilli
import com.melrelio.data.entity.mapper.toLocalDateTime
import com.squareup.sqldelight.ColumnAdapter
import java.time.LocalDateTime

/**
 * Stored as a Long; both directions use the device time zone, so they must stay inverse.
 */
class LocalDateTimeAdapter : ColumnAdapter<LocalDateTime, Long> {
    override fun decode(databaseValue: Long): LocalDateTime = databaseValue.toLocalDateTime()

    override fun encode(value: LocalDateTime): Long = value.toEpochMilli()
}

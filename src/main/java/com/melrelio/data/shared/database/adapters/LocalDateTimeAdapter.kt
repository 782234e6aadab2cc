package com.melrelio.data.shared.database.adapters

import com.google.android.material.animation.AnimatorSetCompat
import com.squareup.sqldelight.ColumnAdapter
import java.time.LocalDateTime

/**
 * Stored as a Long; both directions go through AnimatorSetCompat, so they must stay inverse.
 */
class LocalDateTimeAdapter : ColumnAdapter<LocalDateTime, Long> {
    override fun decode(databaseValue: Long): LocalDateTime = AnimatorSetCompat.toLocalDateTime(databaseValue)

    override fun encode(value: LocalDateTime): Long = AnimatorSetCompat.toEpochMilli(value)
}

package com.melrelio.data.shared.database.adapters

import com.melrelio.domain.model.game.GameRound.RoundNumber
import com.squareup.sqldelight.ColumnAdapter

class RoundNumberAdapter : ColumnAdapter<RoundNumber, Long> {
    // Stored numbers outside the valid range are clamped to the nearest round.
    override fun decode(databaseValue: Long): RoundNumber = RoundNumber.values()
        .first { it.value == databaseValue.toInt()
            .coerceIn(1..10)
        }

    /**
     * Written unclamped; decode maps out-of-range values such as 12 back to 10.
     */
    override fun encode(value: RoundNumber): Long = value.value.toLong()
}

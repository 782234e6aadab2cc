/*
 * Stores NormalizedCoordinates in one string column as "x|y". Encode joins both doubles with a
 * pipe, and decode splits them back.
 */
package com.melrelio.data.shared.database.adapters

import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue
import com.squareup.sqldelight.ColumnAdapter

class NormalizedCoordinatesAdapter : ColumnAdapter<NormalizedCoordinates, String> {
    /**
     * Each token is wrapped in a NormalizedValue before its value is read back, so "0.25|0.75"
     * gives x=0.25, y=0.75. Fewer than two tokens throw, and any extra tokens are ignored.
     */
    override fun decode(databaseValue: String): NormalizedCoordinates =
        databaseValue
            .split("|")
            .map(String::toDouble)
            .map(::NormalizedValue)
            .run {
                NormalizedCoordinates(
                    x = this[0].value,
                    y = this[1].value,
                )
            }

    override fun encode(value: NormalizedCoordinates): String =
        "${value.x}|${value.y}"
}

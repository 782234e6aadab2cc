/*
 * Stores a NormalizedValue as its raw Double: decode wraps the column value in a NormalizedValue,
 * and encode reads its value back out.
 */
package com.melrelio.data.shared.database.adapters

import com.melrelio.domain.values.NormalizedValue
import com.squareup.sqldelight.ColumnAdapter

class NormalizedValueAdapter : ColumnAdapter<NormalizedValue, Double> {
    override fun decode(databaseValue: Double): NormalizedValue = NormalizedValue(databaseValue)

    override fun encode(value: NormalizedValue): Double = value.value
}

/*
 * Stores a set of enum values in one text column, joining their encoded forms with '|'.
 */
package com.melrelio.data.di.module

import com.squareup.sqldelight.ColumnAdapter
import com.squareup.sqldelight.EnumColumnAdapter

internal class GameScoreEnumSetAdapter<E : Enum<E>>(
    private val enumAdapter: EnumColumnAdapter<E>
) : ColumnAdapter<@JvmSuppressWildcards Set<E>, String> {
    /**
     * Decoding splits on '|' and drops empty pieces, so "" gives an empty set and "A|B" gives {A,
     * B}.
     */
    override fun decode(databaseValue: String): Set<E> {
        return databaseValue
            .splitToSequence('|')
            .filter(String::isNotEmpty)
            .map(enumAdapter::decode)
            .toSet()
    }

    override fun encode(value: Set<E>): String {
        // The joined text follows the set's iteration order.
        return value.joinToString(separator = "|", transform = enumAdapter::encode)
    }
}

/*
 * Stores a string map in one string column: entries are joined by "|", and each entry is written
 * as key, backslash, value.
 */
package com.melrelio.data.shared.database.adapters

import com.squareup.sqldelight.ColumnAdapter

class StringMapAdapter : ColumnAdapter<Map<String, String>, String> {
    // Entries are separated by "|", key and value by a backslash.
    override fun decode(databaseValue: String): Map<String, String> = when (databaseValue.isBlank()) {
        // A blank column decodes to an empty map, which matches the empty string that encode
        // writes for an empty map.
        true -> emptyMap()
        else -> databaseValue
            .split("|")
            .map {
                // Only the first two backslash pieces count, so a\1 decodes to {a=1}. A piece
                // without a backslash throws, and a duplicate key keeps its last value.
                it
                    .split("\\")
                    .let { it[0] to it[1] }
            }
            .toMap()
    }

    override fun encode(value: Map<String, String>): String = value
        .map { (k, v) -> "$k\\$v" }
        .joinToString("|")
}

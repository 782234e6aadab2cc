package com.melrelio.data.shared.database.adapters

import com.squareup.sqldelight.ColumnAdapter

class IntListAdapter : ColumnAdapter<List<Int>, String> {
    /**
     * Every "|"-separated token must parse as Int, or NumberFormatException is thrown. The empty
     * string is the empty list that encode writes.
     */
    override fun decode(databaseValue: String): List<Int> = databaseValue
        .split("|")
        .filter(String::isNotEmpty)
        .map(String::toInt)

    override fun encode(value: List<Int>): String = value.joinToString("|")
}

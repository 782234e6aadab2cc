/*
 * Holds a grid of penalty point values with min and max bounds, and works out the row and column
 * counts once at construction. Equality and hashing use only the bounds and the grid, never the
 * derived counts.
 */
package com.melrelio.domain.model

class PenaltyPointsModel(val minPointsValue: Int, val maxPointsValue: Int, values: List<List<Int>>) {
    val values: List<List<Int>>
    val rowCount: Int
    var columnCount: Int

    init {
        this.values = values
        rowCount = values.size
        // Reads the first row, so an empty values list throws IndexOutOfBoundsException, and rows
        // of other lengths are not checked.
        columnCount = values[0].size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PenaltyPointsModel) return false

        if (minPointsValue != other.minPointsValue) return false
        if (maxPointsValue != other.maxPointsValue) return false
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        var result = minPointsValue
        result = 31 * result + maxPointsValue
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String =
        "PenaltyPointsModel(minPointsValue=$minPointsValue, maxPointsValue=$maxPointsValue, values=$values)"
}

/*
 * Wraps a Double pixel measure with ordering and arithmetic that keep results typed as PixelValue.
 */
package com.melrelio.android.shared.values

@JvmInline
value class PixelValue(val value: Double) : Comparable<PixelValue> {

    override fun compareTo(other: PixelValue): Int {
        return value.compareTo(other.value)
    }

    operator fun plus(other: PixelValue) = PixelValue(value + other.value)

    operator fun minus(other: PixelValue) = PixelValue(value - other.value)

    /**
     * The Float factor widens to Double before multiplying.
     */
    operator fun times(factor: Float) = PixelValue(value * factor)

}

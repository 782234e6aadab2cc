/*
 * Double wrapper ordered by its raw value that prints with three decimals, so 0.5 shows as 0.500.
 */
package com.melrelio.domain.values

/**
 * A normalized value.
 */
@JvmInline
value class NormalizedValue(val value: Double) : Comparable<NormalizedValue> {
    override fun compareTo(other: NormalizedValue): Int =
        value.compareTo(other.value)

    override fun toString(): String =
        "%.3f".format(value)
}

/*
 * Wraps a Double angle value so comparisons follow Double ordering.
 */
package com.melrelio.android.shared.values

@JvmInline
value class Degrees(val value: Double) : Comparable<Degrees> {
    override fun compareTo(other: Degrees): Int {
        return value.compareTo(other.value)
    }

}

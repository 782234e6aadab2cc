/*
 * Wraps a Float alpha so it sorts by value and prints to two decimals.
 */
package com.melrelio.android.shared.values

@JvmInline
value class Alpha(val alpha: Float) : Comparable<Alpha> {

    override fun compareTo(other: Alpha): Int {
        return alpha.compareTo(other.alpha)
    }

    override fun toString(): String = "Alpha(${"%.2f".format(alpha)})"

}

/*
 * Wraps an angle in degrees as a Double, ordered by its value.
 */
package com.melrelio.android.screen.game.widget.goal.values

@Suppress("NOTHING_TO_INLINE")
@JvmInline
value class Degrees(val value: Double) : Comparable<Degrees> {

    override fun compareTo(other: Degrees) =
        value.compareTo(other.value)
}

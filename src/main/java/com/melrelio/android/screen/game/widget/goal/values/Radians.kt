/*
 * Wraps an angle in radians and measures the clockwise gap from one angle to another.
 */
package com.melrelio.android.screen.game.widget.goal.values

import kotlin.math.PI

private const val TWO_PI = 2 * PI

@JvmInline
value class Radians(val value: Double) : Comparable<Radians> {
    override fun compareTo(other: Radians): Int {
        return value.compareTo(other.value)
    }

    // Both angles are brought into [0, 2π) before measuring the clockwise distance
    fun clockWiseDiff(end: Radians): Double {
        val prevPositive = (value % TWO_PI).let { if (it < 0) it + TWO_PI else it }
        val endPositive = (end.value % TWO_PI).let { if (it < 0) it + TWO_PI else it }
        // From 3π/2 to π/2 the difference is -π; adding 2π gives π, so the result is never
        // negative, and equal angles give 0.
        val diff = endPositive - prevPositive

        return if (prevPositive > endPositive) diff + TWO_PI else diff
    }
}

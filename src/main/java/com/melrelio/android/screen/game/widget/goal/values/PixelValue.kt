/*
 * Wraps a pixel length so it can be ordered, clamped with coerceIn and normalized horizontally.
 */
package com.melrelio.android.screen.game.widget.goal.values

@Suppress("NOTHING_TO_INLINE", "LocalVariableName")
@JvmInline
value class PixelValue(val value: Double) : Comparable<PixelValue> {
    /**
     * Divides by the full blue width, which includes the insets.
     */
    inline fun toNormalizedX(goalMeasurements: GoalMeasurements): Double {
        return value / goalMeasurements.blueArea.width
    }

    override fun compareTo(other: PixelValue): Int {
        return value.compareTo(other.value)
    }
}

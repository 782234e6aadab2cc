/*
 * Wraps an animation fraction as a float and orders values by that fraction, so progress points
 * can be compared directly.
 */
package com.melrelio.android.screen.game.widget.goal.values

@JvmInline
value class AnimationProgress(val fraction: Float) : Comparable<AnimationProgress> {
    override fun compareTo(other: AnimationProgress): Int {
        return fraction.compareTo(other.fraction)
    }

    override fun toString(): String {
        return "AnimationProgress(${"%.2f".format(fraction)})"
    }
}

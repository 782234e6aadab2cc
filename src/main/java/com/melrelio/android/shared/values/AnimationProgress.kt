/*
 * Wraps an animation fraction as an inline value; comparison follows Float ordering and toString
 * prints two decimals.
 */
package com.melrelio.android.shared.values

@JvmInline
value class AnimationProgress(val fraction: Float) : Comparable<AnimationProgress> {

    override fun compareTo(other: AnimationProgress): Int {
        return fraction.compareTo(other.fraction)
    }

    override fun toString(): String = "AnimationProgress(${"%.2f".format(fraction)})"

}

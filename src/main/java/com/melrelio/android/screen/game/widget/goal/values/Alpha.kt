/*
 * Wraps a float opacity, turns it into a 0–255 channel value and tells when it is fully
 * transparent.
 */
package com.melrelio.android.screen.game.widget.goal.values

import kotlin.math.roundToInt

@Suppress("NOTHING_TO_INLINE")
@JvmInline
value class Alpha(val alpha: Float) {

    /**
     * 0.5 gives 127.5, which rounds to 128.
     */
    inline fun getAlphaInt() = (255 * alpha).roundToInt()

    val isInvisible: Boolean
        get() {
            return alpha == 0.0f
        }

    override fun toString(): String {
        return "Alpha(${"%.2f".format(alpha)})"
    }
}

/*
 * Wraps a packed ARGB integer so a caller can put in a new alpha and print the four channels.
 */
package com.melrelio.android.screen.game.widget.goal.values

import android.graphics.Color
import kotlin.math.roundToInt

@Suppress("LocalVariableName")
@JvmInline
value class ColorInt(val value: Int) {
    /**
     * Keeps the red, green and blue of the stored value and replaces its alpha byte, so an Alpha
     * of 0.5 turns 0xFF112233 into 0x80112233.
     */
    fun and(alpha: Alpha): Int {
        val A = (alpha.alpha * 255).roundToInt()
        val R = value shr 16 and 0xFF
        val G = value shr 8 and 0xFF
        val B = value and 0xFF
        return Color.argb(A, R, G, B)
    }

    override fun toString(): String {
        val A = value shr 24 and 0xFF
        val R = value shr 16 and 0xFF
        val G = value shr 8 and 0xFF
        val B = value and 0xFF
        return "ColorInt($A, $R, $G, $B)"
    }
}

/*
 * Maps one base color to the fill, outline and text colors for each round state by replacing its
 * alpha and keeping red, green and blue. Only HIGHLIGHTED passes the base color unchanged to the
 * outline, and every state passes the text color through as is.
 */
package com.melrelio.android.feature.game.screen.widget

import android.graphics.Color
import kotlin.math.roundToInt

enum class RoundState {
    NORMAL {
        private val backgroundAlpha = 0.5f
        private val strokeAlpha = 0.2f

        // Alpha is 255 × 0.5 = 127.5, rounded to 128; the stroke gets 255 × 0.2 = 51.
        override fun backgroundColor(color: Int): Int {
            val alpha = (255 * backgroundAlpha).roundToInt()
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            return Color.argb(alpha, red, green, blue)
        }

        override fun strokeColor(color: Int): Int {
            val alpha = (255 * strokeAlpha).roundToInt()
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            return Color.argb(alpha, red, green, blue)
        }

        override fun textColor(color: Int): Int = color
    },
    HIGHLIGHTED {
        private val backgroundAlpha = 0.75f

        // Background alpha is 191 (191.25 rounded); the outline keeps the base color's own alpha.
        override fun backgroundColor(color: Int): Int {
            val alpha = (255 * backgroundAlpha).roundToInt()
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            return Color.argb(alpha, red, green, blue)
        }

        override fun strokeColor(color: Int): Int = color

        override fun textColor(color: Int): Int = color
    },
    /**
     * Dimmest state: background alpha 96 (95.625 rounded) and stroke alpha 38 (38.25 rounded).
     */
    COMPLETED {
        private val backgroundAlpha = 0.375f
        private val strokeAlpha = 0.15f

        override fun backgroundColor(color: Int): Int {
            val alpha = (255 * backgroundAlpha).roundToInt()
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            return Color.argb(alpha, red, green, blue)
        }

        override fun strokeColor(color: Int): Int {
            val alpha = (255 * strokeAlpha).roundToInt()
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            return Color.argb(alpha, red, green, blue)
        }

        override fun textColor(color: Int): Int = color
    };

    /**
     * Each constant overrides all three methods; the input's alpha is discarded except where a
     * method returns the color unchanged.
     */
    abstract fun backgroundColor(color: Int): Int
    abstract fun strokeColor(color: Int): Int
    abstract fun textColor(color: Int): Int
}

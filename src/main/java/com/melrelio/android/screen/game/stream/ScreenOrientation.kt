/*
 * Names the two screen orientations, each with a numeric value.
 */
package com.melrelio.android.screen.game.stream

enum class ScreenOrientation(val value: Int) {
    PORTRAIT(1), LANDSCAPE(2)
}

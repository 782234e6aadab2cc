/*
 * Holds the colors and radius for success and failure dots.
 */
package com.melrelio.android.feature.game.screen.widget.goal.style

class DotStyle(
    val dotSuccess: Int,
    val dotFailure: Int,
    val dotRadius: Double,
)

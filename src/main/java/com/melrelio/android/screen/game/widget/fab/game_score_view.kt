/*
 * Gradient stops and the fade ranges for the goals animation.
 */
package com.melrelio.android.screen.game.widget.fab

val gradientColorPositions = floatArrayOf(0.25f, 0.50f)

val goalsHidingProgress = 0f..0.1f

val goalsShowingProgress = 0.95f..1f

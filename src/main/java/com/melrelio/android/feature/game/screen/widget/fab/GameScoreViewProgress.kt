/*
 * Fractions of one spin, and sweep stops shared by the score view.
 */
package com.melrelio.android.feature.game.screen.widget.fab

val goalsHidingProgress = 0f..0.1f
val goalsShowingProgress = 0.95f..1f

val gradientColorPositions = floatArrayOf(0.25f, 0.5f)

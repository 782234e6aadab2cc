/*
 * Sets the range for the trace gradient's last stop, evaluated at gradient progress.
 */
@file:JvmName("TracePainterKt")

package com.melrelio.android.feature.game.screen.widget.goal.draw

internal val END_COLOR_POSITION_RANGE = Pair(0F, 1.33F)

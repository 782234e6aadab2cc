/*
 * Timing constants for the targeting animations, shared by the dot, lock and pulse classes.
 */
package com.melrelio.android.screen.game.widget.goal.animations.targeting

import java.util.concurrent.TimeUnit
import kotlin.time.seconds
import kotlin.time.toDuration

private val unit: TimeUnit = TimeUnit.SECONDS

/**
 * Inclusive bounds, in milliseconds, for each randomly chosen pulse length.
 */
val PULSE_DURATION_RANGE_MILLIS = 600L..800L
// 2π / 10 seconds
val DOT_ROTATION_DURATION = 0.6283185307179586.toDuration(unit)
val SPECTATOR_PULSE_DURATION = 2.seconds

val DOT_SPIRAL_DURATION = 3.seconds
val DOT_SPIRAL_FINAL_DURATION = 2.seconds
/**
 * Evaluates to 3 s × 10 / 2 = 15.0, used as an angle in radians.
 */
val DOT_SPIRAL_START_ANGLE_OFFSET = (DOT_SPIRAL_DURATION * 10.0 / 2.0).toDouble(unit)

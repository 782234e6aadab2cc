/*
 * Timing constants for the targeting animations: spiral and final-phase lengths, pulse length, and
 * the spiral's starting angle in radians.
 */
package com.melrelio.android.feature.game.screen.widget.goal.animations.targeting

import java.time.Duration

internal val DOT_SPIRAL_DURATION = Duration.ofMillis(1500)
internal val DOT_SPIRAL_FINAL_DURATION = Duration.ofMillis(500)
internal val SPECTATOR_PULSE_DURATION = Duration.ofSeconds(2)
internal val DOT_SPIRAL_START_ANGLE_OFFSET = Math.toRadians(540.0) // 1.5 turns

/*
 * Holds the timings for TargetingAimAnimation: each rotation turn takes 1 s, the fall 5 s and the
 * fade-in 0.5 s.
 */
@file:JvmName("TargetingAimAnimationKt")

package com.melrelio.android.feature.game.screen.widget.goal.animations

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal val ROTATION_ANIM_DURATION = 1.seconds

internal val FALLING_ANIM_DURATION = 5.seconds

internal val FADE_ANIM_DURATION = 500.milliseconds

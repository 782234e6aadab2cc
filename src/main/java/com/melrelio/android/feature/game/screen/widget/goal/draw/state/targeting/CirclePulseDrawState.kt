/*
 * Values for drawing a circle pulse: the resolver's aim, a pixel radius, the pulse's animation
 * progress and opacity.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.feature.game.screen.widget.goal.draw.DrawState
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.AnimationProgress
import com.melrelio.android.shared.values.PixelValue

/**
 * Nothing has a default, so every field, visibility included, must be given.
 */
data class CirclePulseDrawState(
    val aim: AimRadiusPercentResolver.Aim,
    val radius: PixelValue,
    val pulseProgress: AnimationProgress,
    val visibility: Alpha
) : DrawState

/*
 * Describes the pulsing variant of TargetingDrawState, combining an aim from
 * AimRadiusPercentResolver, a dot, a circle pulse and a pulse progress.
 */
package com.melrelio.android.screen.game.widget.goal.draw.state.targeting

import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.screen.game.widget.goal.draw.state.DotDrawState
import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress

/**
 * This pulseProgress is a separate field from pulse.pulseProgress, and nothing in this class keeps
 * the two equal.
 */
internal data class TargetingPulsingDrawState(
    val isPulsing: Boolean,

    val aim: AimRadiusPercentResolver.Aim,
    val dot: DotDrawState,
    val pulse: CirclePulseDrawState,
    val pulseProgress: AnimationProgress,
    override val visibility: Alpha
) : TargetingDrawState()

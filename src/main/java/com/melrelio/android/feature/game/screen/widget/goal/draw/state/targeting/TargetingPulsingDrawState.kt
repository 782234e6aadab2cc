/*
 * Composite targeting state: overall opacity, aim, an optional dot, a nested circle pulse and a
 * drawOnlyInside flag.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.DotDrawState
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.AnimationProgress

/**
 * The dot may be null; pulseProgress sits here and inside pulse, and nothing keeps the two equal.
 */
data class TargetingPulsingDrawState(
    val visibility: Alpha,
    val aim: AimRadiusPercentResolver.Aim,
    val dot: DotDrawState?,
    val pulse: CirclePulseDrawState,
    val pulseProgress: AnimationProgress,
    val drawOnlyInside: Boolean
) : TargetingDrawState

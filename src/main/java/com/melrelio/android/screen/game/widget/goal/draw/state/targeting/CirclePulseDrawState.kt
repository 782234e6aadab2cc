/*
 * Holds a pulsing circle's center, radius, pulse progress and visibility; it carries no color and
 * is embedded in TargetingPulsingDrawState.
 */
package com.melrelio.android.screen.game.widget.goal.draw.state.targeting

import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress
import com.melrelio.android.screen.game.widget.goal.values.PixelPoint
import com.melrelio.android.screen.game.widget.goal.values.PixelValue

internal data class CirclePulseDrawState(
    val center: PixelPoint,
    val radius: PixelValue,
    val pulseProgress: AnimationProgress,
    val visibility: Alpha
)

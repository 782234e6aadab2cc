/*
 * Describes a trace running from start to end, with its color, gradient progress and an embedded
 * DotDrawState.
 */
package com.melrelio.android.screen.game.widget.goal.draw.state

import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress
import com.melrelio.android.screen.game.widget.goal.values.ColorInt
import com.melrelio.android.screen.game.widget.goal.values.PixelPoint

/**
 * The trace's own visibility defaults to Alpha(1f) and is kept apart from the visibility held
 * inside dot.
 */
internal data class TraceDrawState(
    val start: PixelPoint,
    val end: PixelPoint,
    val color: ColorInt,
    val gradientProgress: AnimationProgress,
    val dot: DotDrawState,
    val visibility: Alpha = Alpha(1f)
)

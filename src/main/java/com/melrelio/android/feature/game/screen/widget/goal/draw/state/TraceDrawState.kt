/*
 * Values for drawing a trace from start to end, with a gradient driven by gradientProgress and its
 * own dot state.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw.state

import com.melrelio.android.feature.game.screen.widget.goal.draw.DrawState
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.AnimationProgress
import com.melrelio.android.shared.values.ColorInt
import com.melrelio.android.shared.values.PixelPoint

/**
 * Visibility defaults to Alpha(1f); the nested dot carries its own separate visibility.
 */
data class TraceDrawState(
    val start: PixelPoint,
    val end: PixelPoint,
    val color: ColorInt,
    val gradientProgress: AnimationProgress,
    val dot: DotDrawState,
    val visibility: Alpha = Alpha(1f)
) : DrawState

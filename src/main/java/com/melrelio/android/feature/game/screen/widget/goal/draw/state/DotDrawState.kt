/*
 * Immutable values for drawing one dot: center, radius, color and opacity.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw.state

import com.melrelio.android.feature.game.screen.widget.goal.draw.DrawState
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.ColorInt
import com.melrelio.android.shared.values.PixelPoint
import com.melrelio.android.shared.values.PixelValue

/**
 * Visibility defaults to fully opaque, Alpha(1f), when not given.
 */
data class DotDrawState(
    val center: PixelPoint,
    val radius: PixelValue,
    val color: ColorInt,
    val visibility: Alpha = Alpha(1f)
) : DrawState

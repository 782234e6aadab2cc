/*
 * Holds the immutable values for drawing one dot: its center, radius, color and visibility.
 */
package com.melrelio.android.screen.game.widget.goal.draw.state

import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.ColorInt
import com.melrelio.android.screen.game.widget.goal.values.PixelPoint
import com.melrelio.android.screen.game.widget.goal.values.PixelValue

/**
 * Visibility defaults to Alpha(1f), so callers may leave it out.
 */
internal data class DotDrawState(
    val center: PixelPoint,
    val radius: PixelValue,
    val color: ColorInt,
    val visibility: Alpha = Alpha(1f)
)

/*
 * Holds the immutable center, radius, color and visibility of an indicator, the same fields as
 * DotDrawState.
 */
package com.melrelio.android.screen.game.widget.goal.draw.state

import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.ColorInt
import com.melrelio.android.screen.game.widget.goal.values.PixelPoint
import com.melrelio.android.screen.game.widget.goal.values.PixelValue

/**
 * Unlike DotDrawState, visibility has no default here and must always be passed.
 */
internal data class IndicatorDrawState(
    val center: PixelPoint,
    val radius: PixelValue,
    val color: ColorInt,
    val visibility: Alpha
)

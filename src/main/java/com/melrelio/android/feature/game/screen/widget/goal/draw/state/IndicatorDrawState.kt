/*
 * Values for drawing an indicator from a center, radius, color and opacity.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw.state

import com.melrelio.android.feature.game.screen.widget.goal.draw.DrawState
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.ColorInt
import com.melrelio.android.shared.values.PixelPoint
import com.melrelio.android.shared.values.PixelValue

/**
 * Every field is var and visibility has no default, so an instance can be changed in place; its
 * equals and hashCode follow the current values.
 */
data class IndicatorDrawState(
    var center: PixelPoint,
    var radius: PixelValue,
    var color: ColorInt,
    var visibility: Alpha
) : DrawState

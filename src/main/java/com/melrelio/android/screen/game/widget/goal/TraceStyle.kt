/*
 * Holds the settings for drawing a trace: start and default end points, a width at each end, and
 * one color.
 */
package com.melrelio.android.screen.game.widget.goal

import androidx.annotation.ColorInt
import com.melrelio.domain.values.NormalizedCoordinates

/**
 * traceColor is marked as an Android color int.
 */
class TraceStyle(
    val traceStartPosition: NormalizedCoordinates,
    val traceEndDefaultPosition: NormalizedCoordinates,
    val traceStartWidth: Double,
    val traceEndWidth: Double,
    @ColorInt
    val traceColor: Int
)

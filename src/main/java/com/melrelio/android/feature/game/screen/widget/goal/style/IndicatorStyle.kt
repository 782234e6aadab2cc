/*
 * Holds the stroke width, ring radii and color for an indicator.
 */
package com.melrelio.android.feature.game.screen.widget.goal.style

class IndicatorStyle(
    val indicatorLineWidth: Double,
    val indicatorOuterRadius: Double,
    val indicatorInnerRadius: Double,
    val color: Int,
)

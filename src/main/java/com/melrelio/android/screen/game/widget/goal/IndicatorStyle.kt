/*
 * Bundles an indicator's line width, outer and inner radii, and color.
 */
package com.melrelio.android.screen.game.widget.goal

class IndicatorStyle(
    val indicatorLineWidth: Double,
    val indicatorOuterRadius: Double,
    val indicatorInnerRadius: Double,
    val color: Int
)

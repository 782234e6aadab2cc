package com.melrelio.android.feature.game.screen.widget.goal.util

import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.PixelPoint
import com.melrelio.android.shared.values.PixelValue
import com.melrelio.domain.values.NormalizedCoordinates

/**
 * The point in goal-local pixels, from 0 at the goal's top left: the inverse of
 * GoalMeasurements.coerceNormalized, which divides by the full blue area.
 */
internal fun NormalizedCoordinates.toPixelPoint(goalMeasurements: GoalMeasurements): PixelPoint = PixelPoint(
    x = PixelValue(x * goalMeasurements.blueArea.width.value),
    y = PixelValue(y * goalMeasurements.blueArea.height.value),
)

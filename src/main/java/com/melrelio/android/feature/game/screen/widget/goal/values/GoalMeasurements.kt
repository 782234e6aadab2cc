package com.melrelio.android.feature.game.screen.widget.goal.values

import android.graphics.RectF

import com.melrelio.android.shared.values.PixelPoint
import com.melrelio.android.shared.values.PixelValue
import com.melrelio.android.shared.values.RectPixel
import com.melrelio.domain.values.NormalizedCoordinates

internal class GoalMeasurements(
    val leftTopPoint: PixelPoint,
    val width: Double,
    val height: Double,
    val leftInset: Double,
    val topInset: Double,
    val rightInset: Double,
    val bottomInset: Double,
    // Accepted by the constructor but not used by the measurements.
    ratio: Double,
) {
    val blueArea = RectPixel(
        left = 0.0,
        top = 0.0,
        right = width,
        bottom = height,
    )

    /**
     * This is blueArea shrunk by the insets, in goal-local coordinates starting at 0, not at
     * leftTopPoint.
     */
    val greenArea = RectPixel(
        left = leftInset,
        top = topInset,
        right = width - rightInset,
        bottom = height - bottomInset,
    )

    val greenAreaRectF = RectF(
        greenArea.left.toFloat(),
        greenArea.top.toFloat(),
        greenArea.right.toFloat(),
        greenArea.bottom.toFloat(),
    )

    /**
     * The point is clamped into greenArea first, so a point outside still maps onto the green
     * edge.
     */
    fun coerceNormalized(coordinates: PixelPoint): NormalizedCoordinates {
        val x = PixelValue(value = coordinates.x)
            .coerceIn(PixelValue(value = leftInset), PixelValue(value = width - rightInset))
            .value

        val y = PixelValue(value = coordinates.y)
            .coerceIn(PixelValue(value = topInset), PixelValue(value = height - bottomInset))
            .value

        // y is divided by the full blue height, not the green one, so with topInset 10 and height
        // 200 the lowest y is 0.05.
        return NormalizedCoordinates(
            x = x.toNormalizedX(goalMeasurements = this),
            y = y / blueArea.height,
        )
    }

    override fun toString(): String {
        return "GoalMeasurements(leftTop=$leftTopPoint, blue=$blueArea, green=$greenArea)"
    }
}

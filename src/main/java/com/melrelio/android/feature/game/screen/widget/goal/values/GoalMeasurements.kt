package com.melrelio.android.feature.game.screen.widget.goal.values

import android.graphics.RectF

import com.melrelio.android.shared.values.PixelPoint
import com.melrelio.android.shared.values.PixelValue
import com.melrelio.android.shared.values.RectPixel
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

class GoalMeasurements(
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
        left = PixelValue(0.0),
        top = PixelValue(0.0),
        right = PixelValue(width),
        bottom = PixelValue(height),
    )

    /**
     * This is blueArea shrunk by the insets, in goal-local coordinates starting at 0, not at
     * leftTopPoint.
     */
    val greenArea = RectPixel(
        left = PixelValue(leftInset),
        top = PixelValue(topInset),
        right = PixelValue(width - rightInset),
        bottom = PixelValue(height - bottomInset),
    )

    val greenAreaRectF = RectF(
        greenArea.left.value.toFloat(),
        greenArea.top.value.toFloat(),
        greenArea.right.value.toFloat(),
        greenArea.bottom.value.toFloat(),
    )

    /**
     * The point is clamped into greenArea first, so a point outside still maps onto the green
     * edge.
     */
    fun coerceNormalized(coordinates: PixelPoint): NormalizedCoordinates {
        val x = coordinates.x
            .coerceIn(PixelValue(value = leftInset), PixelValue(value = width - rightInset))
            .value

        val y = coordinates.y
            .coerceIn(PixelValue(value = topInset), PixelValue(value = height - bottomInset))
            .value

        // y is divided by the full blue height, not the green one, so with topInset 10 and height
        // 200 the lowest y is 0.05.
        return NormalizedCoordinates(
            x = PixelValue(x).toNormalizedX(goalMeasurements = this).value,
            y = y / blueArea.height.value,
        )
    }

    override fun toString(): String {
        return "GoalMeasurements(leftTop=$leftTopPoint, blue=$blueArea, green=$greenArea)"
    }
}

/** The inverse of NormalizedValue.toPixelX: a length across the goal as a part of the blue area's width. */
fun PixelValue.toNormalizedX(goalMeasurements: GoalMeasurements): NormalizedValue =
    NormalizedValue(value / goalMeasurements.blueArea.width.value)

/** A length across the goal in pixels, scaled by the blue area's width (the radius scale the code uses). */
fun NormalizedValue.toPixelX(goalMeasurements: GoalMeasurements): PixelValue =
    PixelValue(value * goalMeasurements.blueArea.width.value)

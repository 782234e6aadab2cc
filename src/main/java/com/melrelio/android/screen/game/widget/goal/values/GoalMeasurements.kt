/*
 * Holds the pixel geometry of a goal: its origin on screen, its full size and the insets that cut
 * an inner area out of it. The full area is blueArea and the inset area is greenArea, also kept as
 * a RectF for drawing; both start at 0,0 rather than at leftTopPoint, so they are local to the
 * goal. coerceNormalized clamps a local point into the inner area and then divides by the full
 * size, giving fractions of the whole goal.
 */
package com.melrelio.android.screen.game.widget.goal.values

import android.graphics.RectF
import com.melrelio.domain.values.NormalizedCoordinates

class GoalMeasurements(
    val leftTopPoint: PixelPoint,

    val width: Double,
    val height: Double,

    val leftInset: Double,
    val topInset: Double,
    val rightInset: Double,
    val bottomInset: Double,

    reserved: Double
) {
    val blueArea: RectPixel = RectPixel(left = 0.0, top = 0.0, right = width, bottom = height)
    val greenArea: RectPixel = RectPixel(
        left = leftInset,
        top = topInset,
        right = width - rightInset,
        bottom = height - bottomInset
    )

    val greenAreaRectF = RectF(
        PixelValue(greenArea.left).value.toFloat(),
        PixelValue(greenArea.top).value.toFloat(),
        PixelValue(greenArea.right).value.toFloat(),
        PixelValue(greenArea.bottom).value.toFloat()
    )

    /**
     * With width 200 and insets of 10, x = 5 is clamped to 10 and becomes 0.05; coerceIn throws if
     * leftInset is greater than width minus rightInset.
     */
    fun coerceNormalized(coordinates: PixelPoint): NormalizedCoordinates {
        val coercedCartesian = PixelPoint(
            x = PixelValue(coordinates.x)
                .coerceIn(
                    minimumValue = PixelValue(this.leftInset),
                    maximumValue = PixelValue(this.width - this.rightInset)
                )
                .value,
            y = PixelValue(coordinates.y)
                .coerceIn(
                    minimumValue = PixelValue(this.topInset),
                    maximumValue = PixelValue(this.height - this.bottomInset)
                )
                .value
        )
        return NormalizedCoordinates(
            x = PixelValue(
                coercedCartesian.x
            ).toNormalizedX(this),
            y = coercedCartesian.y / blueArea.height
        )
    }
}

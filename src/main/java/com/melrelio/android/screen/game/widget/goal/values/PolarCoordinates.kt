/*
 * Describes an offset by radius and an angle in radians, and computes its Cartesian offset once,
 * when it is built.
 */
package com.melrelio.android.screen.game.widget.goal.values

import kotlin.math.cos
import kotlin.math.sin

class PolarCoordinates(
    val radius: Double,
    val angle: Double
) : PixelCoordinates {
    override val cartesian: PixelPoint = PixelPoint(
        x = radius * cos(angle),
        y = radius * sin(angle)
    )

    override fun toString(): String {
        return "PolarCoordinates(radius=${PixelValue(radius)}, angle=${Radians(angle)})"
    }

    /**
     * Compares the raw fields, so angles that differ by 2π are unequal even though their Cartesian
     * offsets match.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is PolarCoordinates
                && radius == other.radius
                && angle == other.angle
    }

    override fun hashCode(): Int {
        return radius.hashCode() * 31 + angle.hashCode()
    }
}

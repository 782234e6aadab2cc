/*
 * Represents an absolute pixel point and converts it to and from polar offsets around a center.
 */
package com.melrelio.android.screen.game.widget.goal.values

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.hypot

class PixelPoint(val x: Double, val y: Double) : PixelCoordinates {
    override val cartesian: PixelPoint = this

    /**
     * With facingLeft true the angle points from center to this point: center 0,0 and point 1,0
     * give atan2(0, -1) = π, plus π = 2π, whose offset is 1,0 again; with facingLeft false it
     * points from this point toward center.
     */
    fun toPolar(center: PixelPoint, facingLeft: Boolean = true): PolarCoordinates {
        return PolarCoordinates(
            radius = this.distanceTo(to = center),
            angle = atan2(
                y = center.y - this.y,
                x = center.x - this.x
            ) + if (facingLeft) PI else 0.0
        )
    }

    fun distanceTo(to: PixelPoint): Double {
        val height = to.y - y
        val width = to.x - x
        return hypot(width, height)
    }

    /**
     * Adds the other value's Cartesian form, so center plus the PolarCoordinates from toPolar
     * lands back on the point.
     */
    operator fun plus(other: PixelCoordinates): PixelPoint {
        return PixelPoint(
            x = cartesian.x + other.cartesian.x,
            y = cartesian.y + other.cartesian.y
        )
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is PixelPoint
                && x == other.x
                && y == other.y
    }

    override fun hashCode(): Int {
        return x.hashCode() * 31 + y.hashCode()
    }

    override fun toString(): String {
        return "PixelPoint(x=${PixelValue(x)}, y=${PixelValue(y)})"
    }
}

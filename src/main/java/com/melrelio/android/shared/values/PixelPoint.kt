/*
 * A 2D pixel position that serves as its own cartesian form and supports distance and offset
 * addition.
 */
package com.melrelio.android.shared.values

data class PixelPoint(val x: PixelValue, val y: PixelValue) : PixelCoordinates {

    override val cartesian: PixelPoint = this

    companion object {
        val zero = PixelPoint(PixelValue(0.0), PixelValue(0.0))
    }

    fun distanceTo(to: PixelPoint): PixelValue {
        val dx = to.x.value - this.x.value
        val dy = to.y.value - this.y.value

        return PixelValue(kotlin.math.hypot(dx, dy))
    }

    /**
     * Adds the cartesian forms, so a PolarCoordinates offset of radius 10 at angle 0 moves x by
     * 10.
     */
    operator fun plus(other: PixelCoordinates) = PixelPoint(
        x = PixelValue(this.cartesian.x.value + other.cartesian.x.value),
        y = PixelValue(this.cartesian.y.value + other.cartesian.y.value)
    )

}

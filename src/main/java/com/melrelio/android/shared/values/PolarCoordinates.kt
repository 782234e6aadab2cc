/*
 * Describes a position by radius and angle, computing its cartesian PixelPoint once at
 * construction with cos and sin.
 */
package com.melrelio.android.shared.values

import kotlin.math.cos
import kotlin.math.sin

data class PolarCoordinates(val radius: PixelValue, val angle: Radians) : PixelCoordinates {

    override val cartesian: PixelPoint = PixelPoint(
        x = PixelValue(cos(angle.value) * radius.value),
        y = PixelValue(sin(angle.value) * radius.value)
    )
}

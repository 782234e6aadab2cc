/*
 * Targeting draw state holding a center, radius, rotation and opacity, with its own string form.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting

import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.PixelPoint
import com.melrelio.android.shared.values.PixelValue

/**
 * The rotation is a bare Double, so toString replaces the generated one only to print it wrapped
 * as Degrees(value=...).
 */
data class TargetingAimingDrawState(
    val center: PixelPoint,
    val radius: PixelValue,
    val rotation: Double,
    val visibility: Alpha
) : TargetingDrawState {

    // Rotation is held in degrees and printed as such
    override fun toString(): String =
        "TargetingAimingDrawState(center=$center, radius=$radius, rotation=Degrees(value=$rotation), visibility=$visibility)"
}

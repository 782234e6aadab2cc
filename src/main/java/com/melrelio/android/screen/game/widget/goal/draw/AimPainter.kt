/*
 * Holds the reusable drawing objects for an aiming arc: a round-capped stroke paint, half the
 * stroke width as the cap size, three sweep gradients that each start at a successive third of the
 * circle, and one bounds rectangle.
 */
package com.melrelio.android.screen.game.widget.goal.draw

import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient

import com.melrelio.android.extensions.strokePaint
import com.melrelio.android.screen.game.widget.goal.TargetingStyle

internal class AimPainter(private val aimingStyle: TargetingStyle.AimingStyle) {

    private val aimOutlinePaint =
        strokePaint(aimingStyle.strokeWidth, Paint.Cap.ROUND)

    /**
     * A round cap reaches half the stroke width past each end of the arc.
     */
    private val capSize: Double = aimingStyle.strokeWidth / 2.0

    // One gradient per third of the circle
    private val shaders: Array<SweepGradient> = Array(3) {
        SweepGradient(
            0f, 0f,
            aimingStyle.colors,
            floatArrayOf(
                it * (1 / 3f),
                aimingStyle.arcColorStop * (1 / 3f) + it * (1 / 3f)
            )
        )
    }

    private val arcBounds: RectF = RectF(0f, 0f, 0f, 0f)
}

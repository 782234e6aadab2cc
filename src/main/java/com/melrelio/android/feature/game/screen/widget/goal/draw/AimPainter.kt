/*
 * Holds prebuilt drawing resources for an aim arc and draws nothing itself: a round-capped stroke
 * paint, half its stroke width, three sweep gradients and a reusable bounds rectangle.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw

import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import com.melrelio.android.extensions.strokePaint
import com.melrelio.android.feature.game.screen.widget.goal.style.TargetingStyle

@Suppress("MagicNumber")
class AimPainter(
    val aimingStyle: TargetingStyle.AimingStyle,
) {
    val aimOutlinePaint = strokePaint(
        strokeWidth = this.aimingStyle.strokeWidth,
        strokeCap = Paint.Cap.ROUND,
    )
    val capSize = this.aimingStyle.strokeWidth / 2

    /**
     * Shader i starts at i/3 of a turn and ends arcColorStop/3 later, so i=1 with arcColorStop 0.5
     * gives stops 0.333 and 0.5; each sweeps around the origin.
     */
    val shaders = Array(3) { i ->
        val offset = i * (1F / 3)

        SweepGradient(
            0F,
            0F,
            aimingStyle.colors,
            floatArrayOf(
                offset,
                offset + this.aimingStyle.arcColorStop * (1F / 3),
            ),
        )
    }

    val arcBounds = RectF(0F, 0F, 0F, 0F)
}

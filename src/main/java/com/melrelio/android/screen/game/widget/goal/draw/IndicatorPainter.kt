/*
 * Strokes a ring from an IndicatorDrawState with a line width taken from the style, setting colour
 * and visibility-scaled alpha on one reused paint each time it draws.
 */
package com.melrelio.android.screen.game.widget.goal.draw

import android.graphics.Canvas

import com.melrelio.android.extensions.drawCircle
import com.melrelio.android.extensions.strokePaint
import com.melrelio.android.screen.game.widget.goal.IndicatorStyle
import com.melrelio.android.screen.game.widget.goal.draw.state.IndicatorDrawState
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements

import kotlin.math.roundToInt

internal class IndicatorPainter(
    indicatorStyle: IndicatorStyle
) {

    private val strokePaint = strokePaint(indicatorStyle.indicatorLineWidth)

    fun draw(
        canvas: Canvas,
        indicatorState: IndicatorDrawState?,
        goalMeasurements: GoalMeasurements
    ) {
        if (indicatorState == null || indicatorState.visibility.isInvisible) return

        strokePaint.color = indicatorState.color
        // The alpha is assigned after the colour because setting the colour overwrites it. A
        // visibility of 1 gives 255.
        strokePaint.alpha = (0xFF * indicatorState.visibility).roundToInt()
        // The radius is inset by half the stroke width so the ring's outer edge lands exactly on
        // the state's radius instead of spilling past it.
        canvas.drawCircle(
            indicatorState.center,
            indicatorState.radius - strokePaint.strokeWidth / 2.0,
            strokePaint
        )
    }
}

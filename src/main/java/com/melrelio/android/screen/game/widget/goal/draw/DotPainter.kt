/*
 * Fills a single circle from a DotDrawState using one reused fill paint, and skips null or
 * invisible states.
 */
package com.melrelio.android.screen.game.widget.goal.draw

import android.graphics.Canvas

import com.melrelio.android.extensions.drawCircle
import com.melrelio.android.extensions.fillPaint
import com.melrelio.android.screen.game.widget.goal.draw.state.DotDrawState
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements

import kotlin.math.roundToInt

internal class DotPainter {

    private val dotPaint = fillPaint()

    fun draw(canvas: Canvas, dotState: DotDrawState?, goalMeasurements: GoalMeasurements) {
        if (dotState == null || dotState.visibility.isInvisible) return

        dotPaint.color = dotState.color
        // The alpha must be set after the colour, because setting the colour replaces the alpha. A
        // visibility of 0.5 gives 127.5, which rounds to 128.
        dotPaint.alpha = (0xFF * dotState.visibility).roundToInt()
        canvas.drawCircle(dotState.center, dotState.radius, dotPaint)
    }
}

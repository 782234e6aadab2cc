/*
 * Draws the target dot as a filled circle taken from the target dot draw state, and skips it when
 * that state is missing or fully transparent.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw

import android.graphics.Canvas
import com.melrelio.android.extensions.fillPaint
import com.melrelio.android.feature.game.screen.widget.goal.GoalView
import com.melrelio.android.feature.game.screen.widget.goal.draw.base.TopLevelPainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.DotDrawState
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import kotlin.math.roundToInt

internal class DotPainter : TopLevelPainter<DotDrawState?> {
    private val dotPaint = fillPaint()

    override fun reduceState(state: GoalView.State) =
        state.targetDotDrawState

    override fun draw(
        canvas: Canvas,
        drawState: DotDrawState?,
        goalMeasurements: GoalMeasurements,
    ) {
        if (drawState != null && drawState.visibility != Alpha(0F)) {
            dotPaint.color = drawState.color.value
            // Set after the color, because assigning color also replaces the paint's alpha. The
            // color's own alpha is therefore ignored, and visibility 0.5 gives 128.
            dotPaint.alpha = (drawState.visibility.alpha * 255).roundToInt()

            canvas.drawCircle(
                drawState.center.x.value.toFloat(),
                drawState.center.y.value.toFloat(),
                drawState.radius.value.toFloat(),
                dotPaint,
            )
        }
    }
}

/*
 * Draws the indicator as a stroked circle. reduceState takes the indicator draw state from the
 * view state, and draw strokes a circle at its center in its color, with the alpha set by
 * visibility. Nothing is drawn for a missing or fully transparent state.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw

import android.graphics.Canvas
import android.graphics.Paint
import com.melrelio.android.extensions.strokePaint
import com.melrelio.android.feature.game.screen.widget.goal.GoalView
import com.melrelio.android.feature.game.screen.widget.goal.draw.base.TopLevelPainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.IndicatorDrawState
import com.melrelio.android.feature.game.screen.widget.goal.style.IndicatorStyle
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import kotlin.math.roundToInt

internal class IndicatorPainter(
    indicatorStyle: IndicatorStyle,
) : TopLevelPainter<IndicatorDrawState?> {
    private val strokePaint: Paint = strokePaint(strokeWidth = indicatorStyle.indicatorLineWidth)

    override fun reduceState(state: GoalView.State) =
        state.indicatorDrawState

    override fun draw(
        canvas: Canvas,
        drawState: IndicatorDrawState?,
        goalMeasurements: GoalMeasurements,
    ) {
        if (drawState != null && drawState.visibility != Alpha(0F)) {
            strokePaint.color = drawState.color.value
            // Must follow the color assignment, which would otherwise reset alpha. The color's own
            // alpha is discarded.
            strokePaint.alpha = (drawState.visibility.alpha * 255).roundToInt()

            // The radius is reduced by half the stroke width so the stroke stays inside the given
            // radius. For example, radius 40 with width 8 strokes at 36, covering 32 to 40.
            canvas.drawCircle(
                drawState.center.x.value.toFloat(),
                drawState.center.y.value.toFloat(),
                drawState.radius.value.toFloat() - strokePaint.strokeWidth / 2,
                strokePaint,
            )
        }
    }
}

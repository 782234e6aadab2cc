package com.melrelio.android.feature.game.screen.widget.goal.draw.targeting

import android.graphics.Canvas
import androidx.core.graphics.withSave
import com.melrelio.android.extensions.strokePaint
import com.melrelio.android.feature.game.screen.widget.goal.draw.CirclePulsePainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.base.Painter
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingPulsingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.style.TargetingStyle
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateAlpha
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import kotlin.math.roundToInt

/**
 * Painter for [TargetingPulsingDrawState] when the pulse animation is only within the goal bounds.
 * The pulse animation is clipped to the goal area.
 */
class TargetingInsideGoalPulsingPainter(
    private val circlePulsePainter: CirclePulsePainter,
    private val circleStyle: TargetingStyle.CircleStyle,
) : Painter<TargetingPulsingDrawState> {

    /**
     * Created once; draw sets its alpha each frame from the pulse progress and visibility.
     */
    private val insideStrokePaint = strokePaint(circleStyle.strokeWidth) {
        color = circleStyle.strokeColorInside
    }

    override fun draw(
        canvas: Canvas,
        state: TargetingPulsingDrawState,
        goalMeasurements: GoalMeasurements,
    ) {
        // A fully hidden state draws nothing.
        if (state.visibility == Alpha(0f)) return

        val strokeAlpha = circleStyle.alphaRange.evaluateAlpha(state.pulseProgress.fraction)

        // withSave restores the clip afterwards, so the full painter can clip out the same rect on
        // the same canvas.
        canvas.withSave {
            // Clip so that nothing is drawn outside the green area.
            clipRect(goalMeasurements.greenAreaRectF)

            // Draw the pulse circle.
            circlePulsePainter.draw(this, state.pulse, goalMeasurements)

            // Draw the border of the aim.
            insideStrokePaint.alpha = (255 * (strokeAlpha * state.visibility.alpha)).roundToInt()
            // Stroke alpha multiplies both factors, e.g. pulse alpha 0.5 at visibility 0.8 gives
            // 102 of 255. The radius is inset by half the stroke so the stroke ends on
            // centerRadius.
            drawCircle(
                state.aim.coordinates.x.value.toFloat(),
                state.aim.coordinates.y.value.toFloat(),
                state.aim.centerRadius.value.toFloat() - insideStrokePaint.strokeWidth / 2f,
                insideStrokePaint,
            )
        }
    }
}

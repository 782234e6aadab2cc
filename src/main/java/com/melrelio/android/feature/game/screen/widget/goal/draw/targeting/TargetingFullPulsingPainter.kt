/*
 * Draws the pulsing target in two layers: it first hands the whole state to the inside painter,
 * then draws the pulse and aim border again, clipped to everything outside the green area. The two
 * layers use different stroke colors inside and outside. One stroke paint is built once and
 * reused, and its alpha is set on every draw before the circle.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw.targeting

import android.graphics.Canvas
import android.graphics.Region
import android.os.Build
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
 * Painter for [TargetingPulsingDrawState] when the pulse animation extends outside the goal bounds.
 * The inside part is drawn by [TargetingInsideGoalPulsingPainter], the rest is clipped to the area
 * outside the goal area.
 */
internal class TargetingFullPulsingPainter(
    private val targetingInsideGoalPulsingPainter: TargetingInsideGoalPulsingPainter,
    private val outsideTargetPulsePainter: CirclePulsePainter,
    private val circleStyle: TargetingStyle.CircleStyle,
) : Painter<TargetingPulsingDrawState> {

    private val outsideStrokePaint = strokePaint(circleStyle.strokeWidth) {
        color = circleStyle.strokeColorOutside
    }

    override fun draw(
        canvas: Canvas,
        state: TargetingPulsingDrawState,
        goalMeasurements: GoalMeasurements,
    ) {
        // A fully transparent state skips both layers, because the inside painter is only called
        // after this check.
        if (state.visibility == Alpha(0f)) return

        // Drawn before the save and clip, so the difference clip below does not affect the inside
        // layer.
        targetingInsideGoalPulsingPainter.draw(canvas, state, goalMeasurements)

        // Example: a stroke alpha of 0.5 with visibility 0.8 gives 255 * 0.4 = 102 below.
        val strokeAlpha = circleStyle.alphaRange.evaluateAlpha(state.pulseProgress.fraction)

        canvas.withSave {
            // Clip so that nothing is drawn inside the green area.
            if (Build.VERSION.SDK_INT >= 26) {
                // Removes the green rectangle from the clip, so only pixels outside it get drawn.
                clipOutRect(goalMeasurements.greenAreaRectF)
            } else {
                // Below API 26, the DIFFERENCE op gives the same exclusion as clipOutRect.
                @Suppress("DEPRECATION")
                clipRect(goalMeasurements.greenAreaRectF, Region.Op.DIFFERENCE)
            }

            // Draw the pulse circle.
            outsideTargetPulsePainter.draw(this, state.pulse, goalMeasurements)

            // Draw the border of the aim.
            outsideStrokePaint.alpha = (255 * (strokeAlpha * state.visibility.alpha)).roundToInt()
            // The radius is shrunk by half the stroke width so the stroke's outer edge lands on
            // centerRadius; with radius 40 and stroke 4, the circle is drawn at 38 and covers 36
            // to 40.
            drawCircle(
                state.aim.coordinates.x.value.toFloat(),
                state.aim.coordinates.y.value.toFloat(),
                state.aim.centerRadius.value.toFloat() - outsideStrokePaint.strokeWidth / 2f,
                outsideStrokePaint,
            )
        }
    }
}

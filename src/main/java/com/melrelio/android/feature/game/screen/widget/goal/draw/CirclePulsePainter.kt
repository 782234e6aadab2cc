/*
 * Draws a pulsing filled circle with a ring outline around an aim point. reduceState picks the
 * spectator skill game draw state out of the view state, and draw renders it. The fill colors,
 * gradient stops, fill alpha and ring color all come from style ranges evaluated at the same pulse
 * progress fraction, then scaled by visibility. The color and stop arrays are fields reused on
 * every frame, while a new RadialGradient shader is built on each draw.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw

import android.animation.FloatArrayEvaluator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Color
import android.graphics.RadialGradient
import android.graphics.Shader
import com.melrelio.android.extensions.fillPaint
import com.melrelio.android.extensions.strokePaint
import com.melrelio.android.feature.game.screen.widget.goal.GoalView
import com.melrelio.android.feature.game.screen.widget.goal.draw.base.TopLevelPainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.CirclePulseDrawState
import com.melrelio.android.feature.game.screen.widget.goal.style.TargetingStyle
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateColor
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateAlpha
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import kotlin.math.roundToInt

class CirclePulsePainter(
    private val pulseStyle: TargetingStyle.PulseStyle,
) : TopLevelPainter<CirclePulseDrawState?> {
    private val circlePaint = fillPaint()
    private val strokePaint: Paint = strokePaint(strokeWidth = pulseStyle.strokeWidth)
    private val gradientColors = intArrayOf(0, 0)
    private val gradientStops = floatArrayOf(0F, 0F)
    /**
     * The evaluator writes its results into gradientStops and returns that same array, so no new
     * stops array is allocated per frame.
     */
    private val floatArrayEvaluator = FloatArrayEvaluator(gradientStops)

    override fun reduceState(state: GoalView.State) = state.spectatorSkillGameDrawState

    override fun draw(
        canvas: Canvas,
        drawState: CirclePulseDrawState?,
        goalMeasurements: GoalMeasurements,
    ) {
        // Nothing is drawn for a missing state, a fully transparent one, or a radius of zero or
        // less, which RadialGradient would not accept.
        if (drawState != null && drawState.visibility != Alpha(0F) && !(drawState.radius.value <= 0)) {
            // Both ends of the radial gradient move through their color ranges together as the
            // pulse progresses.
            gradientColors[0] = pulseStyle.gradientColorStartRange.evaluateColor(drawState.pulseProgress.fraction)
            gradientColors[1] = pulseStyle.gradientColorEndRange.evaluateColor(drawState.pulseProgress.fraction)

            // The evaluated ARGB color is split into channels so its own alpha can be scaled by
            // visibility. For example, a color alpha of 200 at visibility 0.5 gives 100.
            strokePaint.color = pulseStyle.strokeColorRange.evaluateColor(drawState.pulseProgress.fraction)
                .run {
                    val r = (this shr 16)
                        .and(0xFF)
                    val g = (this shr 8)
                        .and(0xFF)
                    val b = this
                        .and(0xFF)
                    val alpha = (this shr 24)
                        .and(0xFF)

                    Color.argb((drawState.visibility.alpha * alpha).roundToInt(), r, g, b)
                }

            // Fill alpha is visibility times the range alpha times 255. For example, 0.5 × 0.8 ×
            // 255 gives 102. This alpha modulates the shader's colors.
            circlePaint.alpha = (
                drawState.visibility.alpha *
                    pulseStyle.gradientAlphaRange.evaluateAlpha(drawState.pulseProgress.fraction)
                    * 255
                )
                .roundToInt()

            circlePaint.shader = RadialGradient(
                drawState.aim.coordinates.x.value.toFloat(),
                drawState.aim.coordinates.y.value.toFloat(),
                drawState.radius.value.toFloat(),
                gradientColors,
                floatArrayEvaluator.evaluate(
                    drawState.pulseProgress.fraction,
                    pulseStyle.gradientColorStopsMax,
                    pulseStyle.gradientColorStopsMin,
                ),
                Shader.TileMode.CLAMP,
            )

            canvas.drawCircle(
                drawState.aim.coordinates.x.value.toFloat(),
                drawState.aim.coordinates.y.value.toFloat(),
                drawState.radius.value.toFloat(),
                circlePaint,
            )

            // The radius is shrunk by half the stroke width so the ring's outer edge lines up with
            // the edge of the filled circle.
            canvas.drawCircle(
                drawState.aim.coordinates.x.value.toFloat(),
                drawState.aim.coordinates.y.value.toFloat(),
                drawState.radius.value.toFloat() - strokePaint.strokeWidth / 2,
                strokePaint,
            )
        }
    }
}

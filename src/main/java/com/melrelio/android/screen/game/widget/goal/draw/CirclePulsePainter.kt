/*
 * Draws a pulsing circle as a disc filled with a radial gradient plus an outline ring. Both
 * colours, the fill alpha and the gradient stops are interpolated from the style's ranges by
 * pulseProgress, and the state's visibility scales the alphas. The paints and the colour and stop
 * arrays are reused across frames, while a new RadialGradient is built on every draw.
 */
package com.melrelio.android.screen.game.widget.goal.draw

import android.animation.FloatArrayEvaluator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RadialGradient
import android.graphics.Shader

import androidx.core.graphics.alpha
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import com.melrelio.android.extensions.drawCircle
import com.melrelio.android.extensions.fillPaint
import com.melrelio.android.extensions.strokePaint
import com.melrelio.android.screen.game.widget.goal.TargetingStyle
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.CirclePulseDrawState
import com.melrelio.android.screen.game.widget.goal.util.evaluateAlpha
import com.melrelio.android.screen.game.widget.goal.util.evaluateColor
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements

import kotlin.math.roundToInt

internal class CirclePulsePainter(
    private val pulseStyle: TargetingStyle.PulseStyle
) {

    private val circlePaint = fillPaint()

    private val strokePaint = strokePaint(pulseStyle.strokeWidth)

    fun draw(
        canvas: Canvas,
        circleState: CirclePulseDrawState?,
        goalMeasurements: GoalMeasurements
    ) {
        // A null, invisible or non-positive-radius state draws nothing, and RadialGradient rejects
        // a radius of zero or less.
        if (
            circleState == null ||
            circleState.visibility.isInvisible ||
            circleState.radius <= 0
        ) {
            return
        }

        val gradientColor1 = pulseStyle.gradientColorStartRange
            .evaluateColor(circleState.pulseProgress)
        val gradientColor2 = pulseStyle.gradientColorEndRange
            .evaluateColor(circleState.pulseProgress)
        // These two colours fill the shared array that is passed to the shader below, so each call
        // overwrites the previous frame's values.
        gradientColors[0] = gradientColor1
        gradientColors[1] = gradientColor2

        val strokeColor = pulseStyle.strokeColorRange
            .evaluateColor(
                circleState.pulseProgress
            )
        // Visibility scales only the alpha channel, so a stroke alpha of 200 at visibility 0.5
        // becomes 100 while the RGB channels stay the same.
        val alphaMulti = circleState.visibility
        strokePaint.color = Color.argb(
            (strokeColor.alpha * alphaMulti).roundToInt(),
            strokeColor.red,
            strokeColor.green,
            strokeColor.blue
        )

        // The fill alpha is set on the paint separately from the shader's colours, and visibility
        // multiplies it here as well.
        val gradientAlpha = pulseStyle.gradientAlphaRange
            .evaluateAlpha(circleState.pulseProgress) * circleState.visibility
        circlePaint.alpha = gradientAlpha.alphaInt

        // The stops run from gradientColorStopsMax at progress 0 to gradientColorStopsMin at
        // progress 1. Both style arrays need two entries to match the two colours.
        circlePaint.shader =
            RadialGradient(
                circleState.center.x.toFloat(),
                circleState.center.y.toFloat(),
                circleState.radius.toFloat(),
                gradientColors,
                floatArrayEvaluator.evaluate(
                    circleState.pulseProgress,
                    pulseStyle.gradientColorStopsMax,
                    pulseStyle.gradientColorStopsMin
                ),
                Shader.TileMode.CLAMP
            )

        canvas.drawCircle(
            circleState.center,
            circleState.radius,
            circlePaint
        )
        // Because a stroke is centred on its path, pulling the radius in by half the stroke width
        // keeps the ring's outer edge on the disc's edge.
        canvas.drawCircle(
            circleState.center,
            circleState.radius - strokePaint.strokeWidth / 2.0,
            strokePaint
        )
    }

    /**
     * These fields are initialised during construction, before draw can ever run, even though they
     * are declared below it.
     */
    private val gradientColors = intArrayOf(0, 0)

    private val gradientStops = floatArrayOf(0f, 0f)

    /**
     * When an evaluator is built with a reuse array, evaluate writes into gradientStops and
     * returns that array, so no new stop array is allocated per frame.
     */
    private val floatArrayEvaluator = FloatArrayEvaluator(gradientStops)
}

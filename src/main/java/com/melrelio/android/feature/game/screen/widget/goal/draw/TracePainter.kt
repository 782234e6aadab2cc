/*
 * Draws a trace from start to end as a tapered band with a transparent–opaque–transparent gradient
 * that shifts with gradient progress, then draws its dot through the shared DotPainter. The band
 * is built along the positive x axis from the origin with a length equal to the start–end
 * distance. The canvas is then translated to start and rotated so the band points at end. The
 * transform is saved and restored around the band only.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.Shader
import androidx.core.graphics.withSave
import com.melrelio.android.extensions.fillPaint
import com.melrelio.android.feature.game.screen.widget.goal.GoalView
import com.melrelio.android.feature.game.screen.widget.goal.draw.base.TopLevelPainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.TraceDrawState
import com.melrelio.android.feature.game.screen.widget.goal.style.TraceStyle
import com.melrelio.android.feature.game.screen.widget.goal.util.UNIT_RANGE
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateFloat
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import kotlin.math.atan2
import kotlin.math.roundToInt

internal class TracePainter(
    traceStyle: TraceStyle,
    private val dotPainter: DotPainter,
) : TopLevelPainter<TraceDrawState?> {
    /**
     * Half widths are used because the band spans equally above and below its axis.
     */
    private val traceStartWidthHalf = traceStyle.traceStartWidth / 2
    private val traceEndWidthHalf = traceStyle.traceEndWidth / 2
    private val paint = fillPaint {  }

    override fun reduceState(state: GoalView.State) =
        state.traceDrawState

    override fun draw(
        canvas: Canvas,
        drawState: TraceDrawState?,
        goalMeasurements: GoalMeasurements,
    ) {
        if (drawState != null && drawState.visibility != Alpha(0F)) {

            val traceLength = drawState.start.distanceTo(drawState.end).value

            // Builds a quadrilateral that is traceStartWidth tall at x = 0 and traceEndWidth tall
            // at x = traceLength, closed back at its first corner.
            val path = Path().apply {
                val startY = 0F
                val startX = 0F

                moveTo(startX, startY + traceStartWidthHalf.toFloat())
                lineTo(traceLength.toFloat(), startY + traceEndWidthHalf.toFloat())
                lineTo(traceLength.toFloat(), startY - traceEndWidthHalf.toFloat())
                lineTo(startX, startY - traceStartWidthHalf.toFloat())
                lineTo(startX, startY + traceStartWidthHalf.toFloat())
            }

            // Angle of the trace relative to the vertical axis, in degrees
            val traceAngle = (atan2(
                -(drawState.end.x.value - drawState.start.x.value),
                -(drawState.end.y.value - drawState.start.y.value),
            ) * 180 / Math.PI)

            // Only the RGB channels of the trace color are kept; its alpha is replaced by
            // visibility.
            val color = drawState.color.value

            val colorAlphaMax = Color.argb(
                (drawState.visibility.alpha * 255).roundToInt(),
                color.r,
                color.g,
                color.b,
            )

            // The end color keeps the same RGB at alpha 0, so the band fades out in its own hue
            // rather than toward transparent black.
            val transparentAlpha = 0F
            val colorAlphaMin = Color.argb(
                (transparentAlpha * 255).roundToInt(),
                colorAlphaMax.r,
                colorAlphaMax.g,
                colorAlphaMax.b,
            )

            val colors = intArrayOf(
                colorAlphaMin,
                colorAlphaMax,
                colorAlphaMin,
            )

            // The first stop is fixed at 0. The middle stop comes from UNIT_RANGE and the last
            // from END_COLOR_POSITION_RANGE, both evaluated at gradientProgress, so the opaque
            // band moves along the trace.
            paint.shader = LinearGradient(
                0F,
                0F,
                traceLength.toFloat(),
                0F,
                colors,
                floatArrayOf(
                    0F,
                    evaluateFloat(UNIT_RANGE, drawState.gradientProgress.fraction),
                    evaluateFloat(END_COLOR_POSITION_RANGE, drawState.gradientProgress.fraction),
                ),
                Shader.TileMode.MIRROR,
            )

            // withSave restores the canvas afterwards, so the dot and any later painters use
            // untransformed coordinates.
            canvas.withSave {
                canvas.translate(drawState.start.x.value.toFloat(), drawState.start.y.value.toFloat())
                // Rotating by 270 minus the angle turns the x axis toward end. For an end directly
                // to the right, atan2(-1, 0) is -90°, giving a rotation of 360°, which means no
                // turn.
                canvas.rotate(270F - traceAngle.toFloat())
                drawPath(path, paint)
            }

            // The dot is drawn outside the saved transform, in view coordinates. DotPainter itself
            // skips a null or invisible dot.
            dotPainter.draw(canvas, drawState.dot, goalMeasurements)
        }
    }

    /**
     * These extensions unpack the red, green and blue channels of an ARGB color int.
     */
    private val Int.r get() = (this shr 16).and(0xFF)

    private val Int.g get() = (this shr 8).and(0xFF)

    private val Int.b get() = this.and(0xFF)
}

/*
 * Draws a trace as a tapered quad laid out along the x axis, then moved and rotated so that it
 * runs from start to end. It is filled with a linear gradient whose bright middle stop travels
 * with gradientProgress between transparent ends, and the trace's dot is drawn afterwards through
 * the shared DotPainter.
 */
package com.melrelio.android.screen.game.widget.goal.draw

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader

import androidx.core.graphics.withSave
import com.melrelio.android.extensions.fillPaint
import com.melrelio.android.screen.game.widget.goal.TraceStyle
import com.melrelio.android.screen.game.widget.goal.draw.state.TraceDrawState
import com.melrelio.android.screen.game.widget.goal.util.UNIT_RANGE
import com.melrelio.android.screen.game.widget.goal.util.evaluateFloat
import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements

import kotlin.math.PI
import kotlin.math.atan2

internal class TracePainter(
    traceStyle: TraceStyle,
    private val dotPainter: DotPainter
) {

    private val traceStartWidthHalf: Double = traceStyle.traceStartWidth / 2.0

    private val traceEndWidthHalf: Double = traceStyle.traceEndWidth / 2.0

    private val paint: Paint = fillPaint {}

    fun draw(
        canvas: Canvas,
        traceState: TraceDrawState?,
        goalMeasurements: GoalMeasurements
    ) {
        if (traceState == null || traceState.visibility.isInvisible) return

        val distance = traceState.start.distanceTo(traceState.end)
        // A new path is built on every draw because its length depends on the current distance.
        val path = Path()

        // Tapered outline along the x axis, from start width to end width
        path.moveTo(0f, 0f + traceStartWidthHalf.toFloat())
        path.lineTo(distance.toFloat(), 0f + traceEndWidthHalf.toFloat())
        path.lineTo(distance.toFloat(), 0f - traceEndWidthHalf.toFloat())
        path.lineTo(0f, 0f - traceStartWidthHalf.toFloat())
        path.lineTo(0f, 0f + traceStartWidthHalf.toFloat())

        // The angle is the atan2 of (start minus end) in x and y, in degrees. For an end directly
        // to the right of start, it is atan2(-d, 0) = -90, so rotating by 270 - (-90) = 360 leaves
        // the path pointing along +x.
        val angle =
            atan2(traceState.start.x - traceState.end.x, traceState.start.y - traceState.end.y) *
                180 / PI
        val color = traceState.color and traceState.visibility
        val gradientProgress = traceState.gradientProgress
        paint.shader =
            LinearGradient(
                0f,
                0f,
                distance.toFloat(),
                0f,
                intArrayOf(
                    color and Alpha(0f), color, color and Alpha(0f)
                ),
                floatArrayOf(
                    0f,
                    UNIT_RANGE.evaluateFloat(gradientProgress),
                    END_COLOR_POSITION_RANGE.evaluateFloat(gradientProgress)
                ),
                Shader.TileMode.MIRROR
            )

        // withSave restores the canvas afterwards, so the translate and rotate do not affect the
        // dot or any later drawing.
        canvas.withSave {
            translate(
                traceState.start.x.toFloat(),
                traceState.start.y.toFloat()
            )
            rotate(270f - angle.toFloat())
            drawPath(path, paint)
        }

        // The dot is drawn after the restore, so it uses plain canvas coordinates rather than the
        // rotated frame.
        dotPainter.draw(canvas, traceState.dot, goalMeasurements)
    }
}

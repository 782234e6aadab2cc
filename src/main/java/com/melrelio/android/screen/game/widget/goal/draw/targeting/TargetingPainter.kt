/*
 * Draws the targeting overlay onto a canvas from a nullable TargetingDrawState, and picks one of
 * two renderings by the state's concrete type. An aiming state becomes three shaded arcs around a
 * rotated center, drawn with the paint, bounds and shaders held by the shared AimPainter. A
 * pulsing state is drawn twice: once clipped to the green area and once clipped to everything
 * outside it, each time with its own pulse painter and stroke paint, and then a dot is drawn on
 * top. Both branches set alpha, and the aiming branch also sets the shader, on paints owned by the
 * injected painters, so those values stay on the paints after each draw.
 */
package com.melrelio.android.screen.game.widget.goal.draw.targeting

import android.graphics.Canvas
import android.graphics.Region
import android.os.Build
import androidx.core.graphics.withSave
import com.melrelio.android.screen.game.widget.goal.draw.AimPainter
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.TargetingAimingDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.TargetingDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.TargetingPulsingDrawState
import com.melrelio.android.screen.game.widget.goal.util.drawCircle
import com.melrelio.android.screen.game.widget.goal.util.evaluateAlpha
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements
import kotlin.math.roundToInt

internal class TargetingPainter constructor(
    private val pulsingPainter: TargetingPulsingPainter,
    private val aimPainter: AimPainter
) {

    fun draw(canvas: Canvas, state: TargetingDrawState?, goalMeasurements: GoalMeasurements) {
        val currentState = state ?: return
        // A null or invisible state draws nothing, and no paint is touched.
        if (currentState.visibility.isInvisible) return
        when (currentState) {
            is TargetingAimingDrawState -> {
                if (currentState.visibility.isInvisible) return
                val radius = currentState.radius
                // A stroke is centered on its path, so pushing the path out by half the stroke
                // width puts the stroke's inner edge exactly on radius.
                val aimRadiusPixelsCap = radius + aimPainter.aimingStyle.strokeWidth / 2.0

                // Visibility is scaled to the 0..255 paint alpha, so a visibility of 0.5 gives
                // 127.5, which rounds to 128.
                aimPainter.aimOutlinePaint.alpha = (currentState.visibility * 255).roundToInt()
                canvas.withSave {
                    // Translating before rotating makes the rotation turn about the aim center, so
                    // the arcs below can be laid out around the origin; withSave undoes both
                    // afterwards.
                    translate(currentState.center.x.toFloat(), currentState.center.y.toFloat())
                    rotate(currentState.rotation.toFloat(), 0f, 0f)

                    val bounds = aimPainter.arcBounds.apply {
                        set(
                            -aimRadiusPixelsCap.toFloat(),
                            -aimRadiusPixelsCap.toFloat(),
                            aimRadiusPixelsCap.toFloat(),
                            aimRadiusPixelsCap.toFloat()
                        )
                    }

                    // Three arcs, each spanning 120 degrees minus the room taken by the caps on both ends
                    val sweepAngle =
                        Math.toDegrees(aimPainter.capSize / aimRadiusPixelsCap).toFloat()
                    // The cap angle converts capSize into degrees at the outer radius. For
                    // example, with capSize 10 and radius 100 it is 0.1 rad, about 5.73°, so each
                    // arc sweeps about 108.5°. Arc i starts 5.73° past i*120, which leaves a gap
                    // of about 11.5° around 0°, 120° and 240°.
                    val arcstep = 120f - (2 * sweepAngle)
                    repeat(3) { i ->
                        aimPainter.aimOutlinePaint.shader = aimPainter.shaders[i]
                        drawArc(
                            bounds,
                            sweepAngle + (i * 120f),
                            arcstep,
                            false,
                            aimPainter.aimOutlinePaint
                        )
                    }
                }
            }
            is TargetingPulsingDrawState -> {
                if (currentState.visibility.isInvisible) return
                // One pulse-driven alpha is worked out up front and shared by the inside and
                // outside strokes.
                val alpha = pulsingPainter.circleStyle.alphaRange.evaluateAlpha(currentState.pulseProgress)
                // Part of the target inside the green area
                canvas.withSave {
                    clipRect(goalMeasurements.greenAreaRectF)
                    pulsingPainter.circlePulsePainter.draw(
                        canvas = this,
                        circlePulseDrawState = currentState.pulse,
                        goalMeasurements = goalMeasurements
                    )
                    // The stroke alpha combines the state's visibility with the pulse-driven
                    // alpha.
                    pulsingPainter.insideStrokePaint.alpha = (currentState.visibility * alpha).alphaInt
                    // The radius is shrunk by half the stroke width so the stroke's outer edge
                    // lands on centerRadius. For example, a centerRadius of 40 with a stroke of 4
                    // draws the path at 38, and the stroke covers 36 to 40.
                    drawCircle(
                        currentState.aim.coordinates,
                        currentState.aim.centerRadius - pulsingPainter.insideStrokePaint.strokeWidth / 2.0,
                        pulsingPainter.insideStrokePaint
                    )
                }

                // Part of the target outside the green area
                canvas.withSave {
                    // clipOutRect only exists from API 26 onward. Older devices get the same
                    // "everything but the green area" clip through a DIFFERENCE region op.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        clipOutRect(goalMeasurements.greenAreaRectF)
                    } else {
                        @Suppress("DEPRECATION")
                        clipRect(goalMeasurements.greenAreaRectF, Region.Op.DIFFERENCE)
                    }
                    pulsingPainter.outsideTargetPulsePainter.draw(
                        canvas = this,
                        circlePulseDrawState = currentState.pulse,
                        goalMeasurements = goalMeasurements
                    )
                    pulsingPainter.outsideStrokePaint.alpha = (currentState.visibility * alpha).alphaInt
                    drawCircle(
                        currentState.aim.coordinates,
                        currentState.aim.centerRadius - pulsingPainter.outsideStrokePaint.strokeWidth / 2.0,
                        pulsingPainter.outsideStrokePaint
                    )
                }
                // The dot is drawn after both saves have been restored, so neither clip applies to
                // it.
                pulsingPainter.dotPainter.draw(canvas, currentState.dot, goalMeasurements)
            }
        }
    }
}

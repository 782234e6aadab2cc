/*
 * Takes the targeting part of the goal view state and draws it in one of two modes. In aiming mode
 * it draws three rotated arcs itself, reusing the aim painter's paint, bounds and shaders. In
 * pulsing mode it picks either the inside-only or the full pulsing painter, then draws the dot on
 * top. A null state draws nothing.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw.targeting

import android.graphics.Canvas
import androidx.core.graphics.withSave
import com.melrelio.android.feature.game.screen.widget.goal.GoalView
import com.melrelio.android.feature.game.screen.widget.goal.draw.AimPainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.DotPainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.base.TopLevelPainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingAimingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingPulsingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import kotlin.math.roundToInt

/**
 * Draws the targeting state: either the rotating aim outline or the pulsing target with its dot.
 */
internal class TargetingPainter(
    private val fullPulsingPainter: TargetingFullPulsingPainter,
    private val insideGoalPulsingPainter: TargetingInsideGoalPulsingPainter,
    private val dotPainter: DotPainter,
    private val aimPainter: AimPainter,
) : TopLevelPainter<TargetingDrawState?> {

    /**
     * This is the state that draw receives.
     */
    override fun reduceState(state: GoalView.State): TargetingDrawState? = state.targetingDrawState

    override fun draw(
        canvas: Canvas,
        state: TargetingDrawState?,
        goalMeasurements: GoalMeasurements,
    ) {
        when (state) {
            null -> return
            is TargetingAimingDrawState -> {
                if (state.visibility == Alpha(0f)) return

                // Radius of the arcs, centered on the stroke.
                val arcRadius = state.radius.value + aimPainter.aimingStyle.strokeWidth / 2.0
                // With visibility 0.5, the alpha is 127.5, which rounds to 128.
                aimPainter.aimOutlinePaint.alpha = (255 * state.visibility.alpha).roundToInt()
                canvas.withSave {
                    // Moving the origin to the aim center lets the arcs be laid out around (0, 0),
                    // and the rotation below pivots there.
                    translate(state.center.x.value.toFloat(), state.center.y.value.toFloat())
                    rotate(state.rotation.toFloat(), 0f, 0f)
                    val radius = arcRadius.toFloat()
                    // A square centered on the origin with side 2 * radius, so each arc follows a
                    // circle around the aim center.
                    aimPainter.arcBounds.set(-radius, -radius, radius, radius)
                    // Three arcs of 120 degrees each, leaving room for the caps on both ends.
                    val capAngle = Math.toDegrees(aimPainter.capSize / arcRadius).toFloat()
                    // capAngle turns the cap size into degrees at arcRadius. For example, a cap
                    // size of 10 at radius 50 is 0.2 rad, about 11.46°, giving a sweep of about
                    // 97.08°. This leaves a gap of 2 * capAngle between neighboring arcs.
                    val sweepAngle = 120f - 2f * capAngle
                    for (i in 0 until 3) {
                        // Arc i uses shaders[i], so at least three shaders are needed.
                        aimPainter.aimOutlinePaint.shader = aimPainter.shaders[i]
                        drawArc(aimPainter.arcBounds, i * 120f + capAngle, sweepAngle, false, aimPainter.aimOutlinePaint)
                    }
                }
            }
            is TargetingPulsingDrawState -> {
                // Only one painter runs, because the full painter already draws the inside layer.
                if (state.drawOnlyInside) {
                    insideGoalPulsingPainter.draw(canvas, state, goalMeasurements)
                } else {
                    fullPulsingPainter.draw(canvas, state, goalMeasurements)
                }
                // Drawn after the pulsing painter has restored the canvas, so no clip applies to
                // the dot.
                dotPainter.draw(canvas, state.dot, goalMeasurements)
            }
        }
    }
}

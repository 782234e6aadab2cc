/*
 * Draws the machine's aiming trace. While a MachineAiming phase has not finished its shot,
 * generateState builds a line from the style's fixed start to an end point, plus a dot at that end
 * tinted with the trace color. The end point is blended between the chosen trace end and the
 * phase's laser end by MoveTraceAnimation progress. The gradient and the dot's alpha follow
 * FadeInTraceAnimation progress. Both progress values are read from the shared animator and taken
 * as 1 when absent. updateAnimations starts both animations for such phases and cancels them
 * otherwise, using the same condition as generateState.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator

import android.graphics.Color
import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.GoalView
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.FadeInTraceAnimation
import com.melrelio.android.feature.game.screen.widget.goal.animations.MoveTraceAnimation
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.DotDrawState
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.TraceDrawState
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.StatefulDrawStateGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.TopLevelGenerator
import com.melrelio.android.feature.game.screen.widget.goal.style.DotStyle
import com.melrelio.android.feature.game.screen.widget.goal.style.TraceStyle
import com.melrelio.android.feature.game.screen.widget.goal.util.INVISIBLE_TO_VISIBLE_RANGE
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateAlpha
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateDouble
import com.melrelio.android.feature.game.screen.widget.goal.util.toPixelPoint
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.AnimationProgress
import com.melrelio.android.shared.values.ColorInt
import com.melrelio.android.shared.values.PixelPoint
import com.melrelio.android.shared.values.PixelValue
import com.melrelio.domain.values.NormalizedCoordinates
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.math.roundToInt

class TraceGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    @Assisted val traceStyle: TraceStyle,
    @Assisted val dotStyle: DotStyle,
    @Assisted animator: AimingAnimator,
) : StatefulDrawStateGenerator<AimingPhase, TraceDrawState>(animator, goalMeasurements),
    TopLevelGenerator<AimingPhase, TraceDrawState> {

    /**
     * Works in normalized coordinates, applying evaluateDouble to x and y separately with the same
     * move progress, and converts the blended point to pixels only at the end.
     */
    fun endCoordinates(aiming: AimingPhase.MachineAiming): PixelPoint {
        val moveTraceAnimationProgress =
            animator[MoveTraceAnimation::class.java]?.progress ?: 1f

        // The trace heads to the final target unless it is out of goal before the last round
        val finalTargetState = aiming.finalTargetState
        // !isNotLast() holds in the last round, so there an out-of-goal final target is still
        // used. A null final target always falls back to traceEndDefaultPosition.
        val traceEnd = if (finalTargetState != null &&
            (!finalTargetState.outOfGoal || !aiming.roundNumber.isNotLast())
        ) {
            finalTargetState.coordinatesViewState
        } else {
            traceStyle.traceEndDefaultPosition
        }
        val laserEndPosition = aiming.laserEndPosition

        return NormalizedCoordinates(
            evaluateDouble(traceEnd.x, laserEndPosition.x, moveTraceAnimationProgress),
            evaluateDouble(traceEnd.y, laserEndPosition.y, moveTraceAnimationProgress),
        ).toPixelPoint(goalMeasurements)
    }

    override suspend fun generateState(phase: AimingPhase): TraceDrawState? {
        // Other phases, and a machine aim whose shot is finished, draw no trace; updateAnimations
        // cancels the trace animations under the same condition.
        if (phase !is AimingPhase.MachineAiming || phase.finishedShot) {
            return null
        }
        val traceEnd = endCoordinates(phase)
        // Read once so the gradient and the dot's alpha share one progress value.
        val fadeInAnimationProgress = fadeInAnimationProgress
        val traceColor = traceStyle.traceColor
        // The dot color keeps the red, green and blue bytes of the trace color, taken by shifting,
        // and replaces its alpha. For example, if evaluateAlpha returns 0.5, the alpha byte is 255
        // × 0.5 = 127.5, rounded to 128. The dot center calls endCoordinates again, which reads
        // the move progress again.
        return TraceDrawState(
            start = traceStyle.traceStartPosition.toPixelPoint(goalMeasurements),
            end = traceEnd,
            color = ColorInt(traceStyle.traceColor),
            gradientProgress = fadeInAnimationProgress,
            dot = DotDrawState(
                center = endCoordinates(phase),
                color = ColorInt(Color.argb(
                    (255 * INVISIBLE_TO_VISIBLE_RANGE.evaluateAlpha(fadeInAnimationProgress.fraction)).roundToInt(),
                    traceColor shr 16 and 0xff,
                    traceColor shr 8 and 0xff,
                    traceColor and 0xff,
                )),
                radius = PixelValue(dotStyle.dotRadius),
            ),
        )
    }

    override suspend fun onPhaseChanged(
        previousPhase: AimingPhase?,
        phase: AimingPhase,
        animate: Boolean,
    ) {
        // no op
    }

    /**
     * Cancelling on the same condition that makes generateState return null stops both animations
     * once the shot is finished or the phase is no longer a machine aim.
     */
    override fun updateAnimations(phase: AimingPhase, time: Long) {
        if (phase !is AimingPhase.MachineAiming || phase.finishedShot) {
            animator.cancelAnimations(FadeInTraceAnimation::class, MoveTraceAnimation::class)
        } else {
            // Both animations get the same start offset, and they are started on every update for an
            // unfinished machine-aiming phase.
            animator.startAnimations(
                FadeInTraceAnimation(),
                MoveTraceAnimation(),
                delay = time,
            )
        }
    }

    /**
     * A null state is stored as is, which removes the trace from the view state.
     */
    override fun mutateState(state: TraceDrawState?, outState: GoalView.State) {
        outState.traceDrawState = state
    }

    /**
     * Only the visibility changes; a null state stays null.
     */
    override fun generateFadeOut(state: TraceDrawState?, alpha: Alpha): TraceDrawState? {
        return state?.copy(visibility = alpha)
    }

    /**
     * When the animator holds no FadeInTraceAnimation, the progress is 1, so the gradient and the
     * dot's alpha are drawn as if the fade-in had completed.
     */
    val fadeInAnimationProgress: AnimationProgress
        get() = AnimationProgress(animator[FadeInTraceAnimation::class.java]?.progress ?: 1f)

    @AssistedFactory
    fun interface Factory : TopLevelGenerator.Factory
}

/*
 * Builds the draw state for the machine's aiming trace, which is a line from a fixed styled start
 * to a moving end point with a dot at that end. Only a MachineAiming phase whose shot is not
 * finished yields a state; every other phase yields null. Progress comes from the shared
 * AimingAnimator: FadeInTraceAnimation drives the gradient and the dot alpha, and
 * MoveTraceAnimation moves the end point. If either animation is not registered, progress 1 is
 * used, so the trace appears complete. generateFadeOut rebuilds an existing state and adds the
 * fade-out fraction.
 */
package com.melrelio.android.screen.game.widget.goal.generator

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.screen.game.widget.goal.AimingPhase
import com.melrelio.android.screen.game.widget.goal.DotStyle
import com.melrelio.android.screen.game.widget.goal.TraceStyle
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator
import com.melrelio.android.screen.game.widget.goal.animations.FadeInTraceAnimation
import com.melrelio.android.screen.game.widget.goal.animations.MoveTraceAnimation
import com.melrelio.android.screen.game.widget.goal.draw.DrawStateGenerator
import com.melrelio.android.screen.game.widget.goal.draw.state.DotDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.TraceDrawState
import com.melrelio.android.screen.game.widget.goal.util.INVISIBLE_TO_VISIBLE_RANGE
import com.melrelio.android.screen.game.widget.goal.util.evaluate
import com.melrelio.android.screen.game.widget.goal.util.evaluateAlpha
import com.melrelio.android.screen.game.widget.goal.util.normalizedPointEvaluator
import com.melrelio.android.screen.game.widget.goal.util.simpleRange
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements
import com.melrelio.android.screen.game.widget.goal.values.PixelPoint
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

internal class TraceGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    private val traceStyle: TraceStyle,
    private val dotStyle: DotStyle,
    animator: AimingAnimator,
) : DrawStateGenerator<AimingPhase, TraceDrawState>(animator, goalMeasurements) {

    override suspend fun generateState(phaseValue: AimingPhase): TraceDrawState? {
        return when (phaseValue) {
            !is AimingPhase.MachineAiming -> null
            else -> {
                // Once the shot is finished the trace is removed outright rather than faded here.
                if (phaseValue.finishedShot) {
                    null
                } else {
                    // Both the line end and the dot center come from endCoordinates(), so the dot
                    // sits on the tip of the line. The dot colour is traceColor bitwise-ANDed with
                    // the alpha evaluated from fade-in progress, so it fades in together with the
                    // gradient.
                    TraceDrawState(
                        start = URLWhitelist.toPixelPoint(traceStyle.traceStartPosition, goalMeasurements),
                        end = phaseValue.endCoordinates(),
                        color = traceStyle.traceColor,
                        gradientProgress = fadeInAnimationProgress.fraction,
                        dot = DotDrawState(
                            phaseValue.endCoordinates(),
                            dotStyle.dotRadius,
                            traceStyle.traceColor.and(
                                INVISIBLE_TO_VISIBLE_RANGE.evaluateAlpha(fadeInAnimationProgress)
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * A null state stays null. Otherwise geometry, colour, gradient and dot are copied unchanged
     * and progress.fraction is passed as the sixth constructor argument.
     */
    override fun generateFadeOut(state: TraceDrawState?, progress: AnimationProgress): TraceDrawState? {
        return state?.let {
            TraceDrawState(
                it.start,
                it.end,
                it.color,
                it.gradientProgress,
                it.dot,
                progress.fraction
            )
        }
    }

    /**
     * The normalized end target is chosen first. With no finalTargetState it is the styled
     * default. If the target is inside the goal, or roundNumber.isNotLastRound is false, it is the
     * target's coordinatesViewState. An out-of-goal target in a round where isNotLastRound is true
     * falls back to the default. The result is then interpolated against laserEndPosition by move
     * progress and converted to pixels.
     */
    fun AimingPhase.MachineAiming.endCoordinates(): PixelPoint {
        val endDefault = traceStyle.traceEndDefaultPosition
        val moveProgress = animator.get(MoveTraceAnimation::class)?.progress ?: AnimationProgress(1F)
        val targetState = finalTargetState
        val endNormalized = when {
            targetState == null -> endDefault
            !targetState.outOfGoal || !roundNumber.isNotLastRound -> targetState.coordinatesViewState
            else -> endDefault
        }
        val range = endNormalized simpleRange laserEndPosition
        return URLWhitelist.toPixelPoint(range.evaluate(moveProgress, normalizedPointEvaluator), goalMeasurements)
    }

    /**
     * Falls back to progress 1 when no FadeInTraceAnimation is running, so the gradient and dot
     * are drawn at full strength.
     */
    val fadeInAnimationProgress: AnimationProgress
        get() = animator.get(FadeInTraceAnimation::class)?.progress ?: AnimationProgress(1F)

    /**
     * Assisted-injection factory: the caller supplies goalMeasurements and the remaining
     * dependencies are injected.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(
            goalMeasurements: GoalMeasurements
        ): TraceGenerator
    }
}

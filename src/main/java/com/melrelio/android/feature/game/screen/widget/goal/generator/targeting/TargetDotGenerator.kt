/*
 * Places a fixed dot on the final target once a result is known. It draws a failure dot where the
 * machine's target was eliminated, or, for the player's penalty result, a dot sized and coloured
 * by the outcome. The state is written straight into GoalView.State and nothing animates. Because
 * generateFadeOut is not overridden, a null from generateState removes the dot at once instead of
 * fading it.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting

import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.GoalView
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.DotDrawState
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.StatefulDrawStateGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.TopLevelGenerator
import com.melrelio.android.feature.game.screen.widget.goal.style.DotStyle
import com.melrelio.android.feature.game.screen.widget.goal.style.IndicatorStyle
import com.melrelio.android.feature.game.screen.widget.goal.util.toPixelPoint
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.ColorInt
import com.melrelio.android.shared.values.PixelValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** Стабильный генератор точки итоговой цели. Не анимация. */
class TargetDotGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    private val indicatorStyle: IndicatorStyle,
    private val dotStyle: DotStyle,
    animator: AimingAnimator
) : StatefulDrawStateGenerator<AimingPhase, DotDrawState>(animator, goalMeasurements), TopLevelGenerator<AimingPhase, DotDrawState> {

    @AssistedFactory
    interface Factory : TopLevelGenerator.Factory

    override suspend fun generateState(phase: AimingPhase): DotDrawState? {
        // The dot shows only for a machine aim whose final target is eliminated, or for the
        // player's penalty result once it has an outcome or an eliminated target; any other phase
        // returns null.
        val isPresent = phase is AimingPhase.MachineAiming && phase.finalTargetState?.eliminated == true ||
            phase is AimingPhase.PenaltyResult && phase.playerStatus.isPlayer() && (phase.isSuccess != null || phase.finalTargetState?.eliminated == true)

        if (!isPresent) return null

        // Without target coordinates on the phase the result is null, even when the presence check
        // passed.
        return (phase as? AimingPhase.PhaseWithTargets)?.finalTargetState?.coordinatesViewState?.toPixelPoint(goalMeasurements)?.let { point ->
            val radius = when {
                // Elimination is checked before the outcome, so an eliminated player target keeps
                // the dot radius even with a known outcome; only an outcome without elimination
                // takes the indicator's inner radius.
                phase is AimingPhase.PenaltyResult && phase.playerStatus.isPlayer() && phase.finalTargetState?.eliminated == true -> dotStyle.dotRadius
                phase is AimingPhase.PenaltyResult && phase.playerStatus.isPlayer() && phase.isSuccess != null -> indicatorStyle.indicatorInnerRadius
                else -> dotStyle.dotRadius
            }

            val color = when {
                phase is AimingPhase.MachineAiming && phase.finalTargetState?.eliminated == true -> dotStyle.dotFailure
                // The colour follows isSuccess: false gives the failure colour and true the
                // success colour; for example, an eliminated player target with isSuccess null
                // passes the presence check and gets colour value 0.
                phase is AimingPhase.PenaltyResult -> when (phase.isSuccess) {
                    false -> dotStyle.dotFailure
                    true -> dotStyle.dotSuccess
                    null -> 0 // Нет конечного результата!
                }
                else -> 0
            }

            DotDrawState(
                center = point,
                radius = PixelValue(radius),
                color = ColorInt(color)
            )
        }
    }

    override fun mutateState(drawState: DotDrawState?, state: GoalView.State) {
        state.targetDotDrawState = drawState
    }

    /**
     * Delegates to the interface default, so the inherited stateful generation runs and its result
     * is written through mutateState.
     */
    override suspend fun generate(phase: AimingPhase?, state: GoalView.State) = super<TopLevelGenerator>.generate(phase, state)

    override suspend fun onPhaseChanged(
        previousPhase: AimingPhase?,
        newPhase: AimingPhase,
        animate: Boolean
    ) {
        // No need
    }

    override fun updateAnimations(phase: AimingPhase, time: Long) {
        // No animation
    }
}

/*
 * Decides whether to draw a target indicator and where, by converting the phase's final target
 * coordinates into pixels and keeping them only when they fall inside the goal's green area,
 * during a player's penalty result or a machine aim that is not in the last round. A single
 * IndicatorDrawState built from the style is reused: generateState moves its center and returns
 * it, mutateState stores the result into GoalView.State, and generateFadeOut returns a copy with
 * the given alpha. Phase changes and animation updates do nothing here.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator

import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.GoalView
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.IndicatorDrawState
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.StatefulDrawStateGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.TopLevelGenerator
import com.melrelio.android.feature.game.screen.widget.goal.style.IndicatorStyle
import com.melrelio.android.feature.game.screen.widget.goal.util.toPixelPoint
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.ColorInt
import com.melrelio.android.shared.values.PixelPoint
import com.melrelio.android.shared.values.PixelValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class IndicatorGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    @Assisted indicatorStyle: IndicatorStyle,
    @Assisted animator: AimingAnimator,
) : StatefulDrawStateGenerator<AimingPhase, IndicatorDrawState>(animator, goalMeasurements),
    TopLevelGenerator<AimingPhase, IndicatorDrawState> {

    /**
     * Shared, mutable instance: each successful generateState call returns this same object with a
     * new center, so a state returned earlier changes along with it. Radius, color and full
     * visibility are fixed from the style at construction.
     */
    val mutableState = IndicatorDrawState(
        center = PixelPoint.zero,
        radius = PixelValue(indicatorStyle.indicatorOuterRadius),
        color = ColorInt(indicatorStyle.color),
        visibility = Alpha(1f),
    )

    override suspend fun generateState(phase: AimingPhase): IndicatorDrawState? {
        // A phase that is not a PhaseWithTargets, or that has no final target state, ends here
        // with null, so no indicator is drawn.
        val targetCoordinate = (phase as? AimingPhase.PhaseWithTargets)
            ?.finalTargetState
            ?.coordinatesViewState
            ?.toPixelPoint(goalMeasurements)
            ?: return null

        val ballOverlapsGoal = goalMeasurements.greenArea.contains(targetCoordinate)
        val isPlayerResultBeforeLastRound =
            phase is AimingPhase.PenaltyResult && phase.playerStatus.isPlayer() && !phase.roundNumber.isLast()
        val isMachineAimingBeforeLastRound =
            phase is AimingPhase.MachineAiming && !phase.roundNumber.isLast()

        // Both conditions must hold. For example, a MachineAiming phase in the last round makes
        // both round flags false and yields null even when the target is inside the green area.
        if (!ballOverlapsGoal || (!isPlayerResultBeforeLastRound && !isMachineAimingBeforeLastRound)) {
            return null
        }

        mutableState.center = targetCoordinate
        return mutableState
    }

    override suspend fun onPhaseChanged(
        previousPhase: AimingPhase?,
        phase: AimingPhase,
        animate: Boolean,
    ) {
        // no op
    }

    override fun updateAnimations(phase: AimingPhase, time: Long) {
        /* no op */
    }

    override fun mutateState(state: IndicatorDrawState?, outState: GoalView.State) {
        outState.indicatorDrawState = state
    }

    /**
     * Copying leaves the shared mutableState at full alpha; a null state stays null.
     */
    override fun generateFadeOut(state: IndicatorDrawState?, alpha: Alpha): IndicatorDrawState? {
        return state?.copy(visibility = alpha)
    }

    @AssistedFactory
    fun interface Factory : TopLevelGenerator.Factory
}

/*
 * Builds the pulsing draw state shown after the target is locked. It resolves the aim radii for
 * the round and the user's target coordinates, then gets a pulse progress using the emitter's
 * manual-send flag. From that progress it interpolates the pulse radius between the aim's max and
 * center radii. The result is fully visible and has no dot, and it is drawn only inside the goal
 * unless the config allows shots outside it.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.CirclePulseDrawState
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingPulsingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.StatefulDrawStateGenerator
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TargetingProgressGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    animator: AimingAnimator,
    val targetSelectionEmitter: TargetSelectionEmitter,
    val aimRadiusPercentResolver: AimRadiusPercentResolver,
) : StatefulDrawStateGenerator<AimingPhase.TargetLocked, TargetingPulsingDrawState>(animator, goalMeasurements) {
    override suspend fun generateState(phase: AimingPhase.TargetLocked) =
        with(phase) {
            // The aim depends on the goal measurements, the skill-game config, the round number
            // and the user's target coordinates.
            val aim = aimRadiusPercentResolver.calculateAim(
                measurements = goalMeasurements,
                config = info.skillGameConfig,
                roundNumber = roundNumber,
                coordinates = userTargetState.coordinatesViewState,
            )

            // The qualified receiver calls the generator's own getPulseProgress, not a member of
            // the phase, which is the receiver inside with.
            val progress = this@TargetingProgressGenerator.getPulseProgress(
                targetSelectionEmitter._state.value.userManuallySentTarget,
                phase,
                aim,
            )
            // A fraction of 0 gives maxRadius and 1 gives centerRadius. For example, max 100,
            // center 20 and fraction 0.25 give 100 - 80 * 0.25 = 80, so the pulse shrinks toward
            // the center as progress grows.
            val pulseRadius = aim.maxRadius - (aim.maxRadius - aim.centerRadius) * progress.fraction
            // The same progress drives the pulse's colours, and the pulse stays inside the goal when
            // shots outside it are not allowed.
            TargetingPulsingDrawState(
                visibility = Alpha(1f),
                aim = aim,
                dot = null,
                pulse = CirclePulseDrawState(
                    aim = aim,
                    radius = pulseRadius,
                    pulseProgress = progress,
                    visibility = Alpha(1f),
                ),
                pulseProgress = progress,
                drawOnlyInside = !info.skillGameConfig.canShootOutsideGoal,
            )
        }

    /**
     * Callers pass only the measurements; the animator, emitter and resolver are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(goalMeasurements: GoalMeasurements): TargetingProgressGenerator
    }
}

/*
 * Picks which targeting draw state to build for the current aiming phase by sending each phase
 * kind to one of three sub-generators. generateState returns null when there is no phase or the
 * player is a spectator. It also returns null for a PenaltyResult not preceded by a TargetResult,
 * and for any phase kind not listed. A PenaltyResult that follows a TargetResult reuses the lock
 * generator on that earlier phase, so the result view stays on screen.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting

import com.melrelio.android.screen.game.widget.goal.AimingPhase
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator
import com.melrelio.android.screen.game.widget.goal.draw.DrawStateGenerator
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.TargetingDrawState
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class TargetingGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    targetSelectionGeneratorFactory: TargetingSelectionGenerator.Factory,
    targetLockGeneratorFactory: TargetingLockGenerator.Factory,
    targetProgressGeneratorFactory: TargetingProgressGenerator.Factory,
    animator: AimingAnimator,
) : DrawStateGenerator<AimingPhase, TargetingDrawState>(
    animator,
    goalMeasurements,
) {

    /**
     * The three sub-generators are created once per instance from the same measurements this
     * generator receives, so all targeting states share one goal geometry.
     */
    val targetSelectionGenerator = targetSelectionGeneratorFactory.create(goalMeasurements)

    val targetLockGenerator = targetLockGeneratorFactory.create(goalMeasurements)

    val targetProgressGenerator = targetProgressGeneratorFactory.create(goalMeasurements)

    override suspend fun generateState(phase: AimingPhase?): TargetingDrawState? {
        // Spectators never get a targeting state, whatever the phase kind.
        if (phase == null || phase.playerStatus.isSpectator) return null

        return when (phase) {
            is AimingPhase.TargetSelection -> targetSelectionGenerator.generate(phase)
            is AimingPhase.TargetLocked -> targetProgressGenerator.generate(phase)
            is AimingPhase.TargetResult -> targetLockGenerator.generate(phase)
            is AimingPhase.PenaltyResult -> when {
                // The is-check smart-casts prevPhase so it can be handed to the lock generator;
                // the earlier TargetResult's state is redrawn during the penalty result.
                phase.prevPhase is AimingPhase.TargetResult -> targetLockGenerator.generate(
                    phase.prevPhase
                )
                else -> null
            }
            else -> null
        }
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(goalMeasurements: GoalMeasurements): TargetingGenerator
    }
}

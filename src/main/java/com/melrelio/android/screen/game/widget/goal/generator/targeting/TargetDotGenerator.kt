/*
 * Decides whether a dot is drawn at the final target's point on the goal and, if so, picks its
 * radius and fill colour. A dot appears for MachineAiming when the final target is eliminated. It
 * also appears for PenaltyResult with a player status when the target is eliminated or the result
 * is no longer WAITING_FOR_REFEREE. The center is the target's coordinatesViewState converted to
 * pixels. No animation progress is read, so the dot appears and disappears instantly.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting

import android.graphics.Color
import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.screen.game.widget.goal.AimingPhase
import com.melrelio.android.screen.game.widget.goal.AimingPhase.PenaltyResult.ShootingResult
import com.melrelio.android.screen.game.widget.goal.DotStyle
import com.melrelio.android.screen.game.widget.goal.IndicatorStyle
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator
import com.melrelio.android.screen.game.widget.goal.draw.DrawStateGenerator
import com.melrelio.android.screen.game.widget.goal.draw.state.DotDrawState
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

internal class TargetDotGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    private val indicatorStyle: IndicatorStyle,
    private val dotStyle: DotStyle,
    animator: AimingAnimator,
) : DrawStateGenerator<AimingPhase, DotDrawState>(animator, goalMeasurements) {

    override suspend fun generateState(phaseValue: AimingPhase): DotDrawState? {
        // should a dot be visible on the goal touch point?
        val phaseHasDot = phaseValue is AimingPhase.MachineAiming && phaseValue.finalTargetState?.eliminated == true
                || phaseValue is AimingPhase.PenaltyResult
                && phaseValue.playerStatus.isPlayer()
                && phaseValue.finalTargetState.let {
            // && binds tighter than ||, so this reads (machine aiming with an eliminated target)
            // or (player penalty result with an eliminated target or a decided result).
            it?.eliminated == true || phaseValue.result != ShootingResult.WAITING_FOR_REFEREE
        }
        return if (!phaseHasDot) null
        else {
            DotDrawState(
                center = (phaseValue as? AimingPhase.PhaseWithTargets)?.finalTargetState?.coordinatesViewState?.let {
                    URLWhitelist.toPixelPoint(it, goalMeasurements)
                } ?: return null,
                dotRadius =
                    // player's target stops an enemy shot
                    if (phaseValue is AimingPhase.PenaltyResult && phaseValue.playerStatus.isPlayer() && phaseValue.finalTargetState?.eliminated == true) {
                        dotStyle.dotRadius
                        // player's target has no effect
                    } else if (phaseValue is AimingPhase.PenaltyResult && phaseValue.playerStatus.isPlayer() &&
                        phaseValue.result != ShootingResult.WAITING_FOR_REFEREE
                    ) {
                        // Reached only when the player's target is not eliminated. For example, a
                        // SCORED penalty with a surviving target gets indicatorInnerRadius and a
                        // dotSuccess fill, while MachineAiming always ends in the final dotRadius
                        // branch.
                        indicatorStyle.indicatorInnerRadius
                    } else {
                        // normal dot
                        dotStyle.dotRadius
                    },
                fillColor =
                    // machine's dot is eliminating porship of the target
                    if (phaseValue is AimingPhase.MachineAiming && phaseValue.finalTargetState?.eliminated == true) {
                        dotStyle.dotFailure
                    } else if (phaseValue is AimingPhase.PenaltyResult) {
                        // This when is used as a value with no else, so it must cover every
                        // ShootingResult. A new result value would not compile until it gets a
                        // colour here.
                        when (phaseValue.result) {
                            ShootingResult.SCORED -> dotStyle.dotSuccess
                            ShootingResult.BLOCKED_BY_TARGET -> dotStyle.dotFailure
                            ShootingResult.WAITING_FOR_REFEREE -> Color.TRANSPARENT
                        }
                    } else {
                        // empty dot for player's target
                        Color.TRANSPARENT
                    }
            )
        }
    }

    /**
     * Assisted-injection factory taking goalMeasurements at creation.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(
            goalMeasurements: GoalMeasurements
        ): TargetDotGenerator
    }
}

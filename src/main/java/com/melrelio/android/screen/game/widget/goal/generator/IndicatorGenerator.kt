/*
 * Produces the draw state for a marker at the final target position, and only for some aiming
 * phases when that target lies inside the green area. generateState turns the phase's final target
 * coordinates into pixels and returns null when the phase or any link in that chain is missing.
 * generateFadeOut reuses the last state and swaps in the given alpha. GoalMeasurements is supplied
 * per instance through the assisted Factory, while the style and animator come from injection.
 */
package com.melrelio.android.screen.game.widget.goal.generator

import com.melrelio.android.screen.game.widget.goal.AimingPhase
import com.melrelio.android.screen.game.widget.goal.IndicatorStyle
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator
import com.melrelio.android.screen.game.widget.goal.draw.DrawStateGenerator
import com.melrelio.android.screen.game.widget.goal.draw.state.IndicatorDrawState
import com.melrelio.android.screen.game.widget.goal.util.toPixelPoint
import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

internal class IndicatorGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    val indicatorStyle: IndicatorStyle,
    animator: AimingAnimator
) : DrawStateGenerator<AimingPhase, IndicatorDrawState>(animator, goalMeasurements) {

    /**
     * A fade-out keeps the color, radius and center and replaces only the alpha; a null state
     * stays null.
     */
    override fun generateFadeOut(
        state: IndicatorDrawState?,
        alpha: Alpha
    ) = state?.copy(alpha = alpha)

    override suspend fun generateState(phase: AimingPhase): IndicatorDrawState? {
        val pixelCoordinates =
            (phase as? AimingPhase.PhaseWithTargets)?.finalTargetState?.coordinatesViewState?.toPixelPoint(
                goalMeasurements
            ) ?: return null

        // The marker shows only for a point inside the green area and only in one of two cases: a
        // penalty result for the player, or machine aiming, and in both cases only before the last
        // round.
        if (goalMeasurements.greenArea.contains(pixelCoordinates) && (
                    (phase is AimingPhase.PenaltyResult && phase.playerStatus.isPlayer && !phase.roundNumber.isLastRound) ||
                            (phase is AimingPhase.MachineAiming && !phase.roundNumber.isLastRound)
                    )
        ) return IndicatorDrawState(
            color = indicatorStyle.color,
            radius = indicatorStyle.indicatorOuterRadius,
            center = pixelCoordinates,
            alpha = Alpha(1f)
        )
        // Any other phase, or a target outside the green area, yields no indicator.
        return null
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(goalMeasurements: GoalMeasurements): IndicatorGenerator
    }
}

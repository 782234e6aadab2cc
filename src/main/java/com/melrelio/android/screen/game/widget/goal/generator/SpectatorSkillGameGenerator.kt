/*
 * Builds the growing pulse circle shown to a spectator during a skill game, and returns null for
 * every phase other than SpectatorSkillGame. AimRadiusPercentResolver supplies the aim center and
 * starting radius for the round and target. The progress of a running SpectatorPulseAnimation then
 * blends that radius toward the skill game's horizontal radius converted to pixels. Alpha is fixed
 * at 1 and the same progress is stored in the state. GoalMeasurements arrives per instance through
 * the assisted Factory.
 */
package com.melrelio.android.screen.game.widget.goal.generator

import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.screen.game.widget.goal.AimingPhase
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator
import com.melrelio.android.screen.game.widget.goal.animations.SpectatorPulseAnimation
import com.melrelio.android.screen.game.widget.goal.draw.DrawStateGenerator
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.CirclePulseDrawState
import com.melrelio.android.screen.game.widget.goal.util.toPixelX
import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

internal class SpectatorSkillGameGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    private val aimRadiusPercentResolver: AimRadiusPercentResolver,
    animator: AimingAnimator
) : DrawStateGenerator<AimingPhase, CirclePulseDrawState>(animator, goalMeasurements) {

    override suspend fun generateState(phase: AimingPhase): CirclePulseDrawState? {
        return when (phase) {
            is AimingPhase.SpectatorSkillGame -> {
                val roundNumber = phase.roundNumber
                val targetCoordinatesViewState =
                    phase.skillGameResults.targetCoordinates
                val aim = aimRadiusPercentResolver.calculateAim(
                    goalMeasurements = goalMeasurements,
                    roundNumber = roundNumber,
                    coordinatesViewState = targetCoordinatesViewState
                )
                // With no SpectatorPulseAnimation running, progress defaults to 1, so the full
                // skill game radius is drawn. For example, an aim radius of 30 px, a skill radius
                // of 90 px and a progress of 0.5 give 30 + (90 - 30) * 0.5 = 60 px.
                val progress = animator.get<SpectatorPulseAnimation>()?.progress ?: 1F
                // The pulse grows from the aim radius towards the skill game radius
                CirclePulseDrawState(
                    aim.coordinates,
                    aim.centerRadius
                            + (phase.skillGameResults.radiusX.toPixelX(goalMeasurements) - aim.centerRadius) * progress,
                    progress,
                    Alpha(1F)
                )
            }
            else -> null
        }
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(goalMeasurements: GoalMeasurements): SpectatorSkillGameGenerator
    }
}

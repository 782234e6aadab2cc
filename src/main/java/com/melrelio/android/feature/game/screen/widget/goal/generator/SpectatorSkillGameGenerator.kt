/*
 * Builds the pulsing circle shown while spectating a skill game. For SpectatorSkillGame phases it
 * asks AimRadiusPercentResolver for an aim, then scales the circle between the aim's center radius
 * and the result's radius by the progress of a SpectatorPulseAnimation. updateAnimations starts
 * that animation when the animator holds none, and generateState reads its progress on each call,
 * taking 1 when it is absent. mutateState stores the result, null included, into GoalView.State.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.GoalView
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.SpectatorPulseAnimation
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.CirclePulseDrawState
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.StatefulDrawStateGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.TopLevelGenerator
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.feature.game.screen.widget.goal.values.toPixelX
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.AnimationProgress
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class SpectatorSkillGameGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    val aimRadiusPercentResolver: AimRadiusPercentResolver,
    @Assisted animator: AimingAnimator,
) : StatefulDrawStateGenerator<AimingPhase, CirclePulseDrawState>(animator, goalMeasurements),
    TopLevelGenerator<AimingPhase, CirclePulseDrawState> {

    override suspend fun generateState(phase: AimingPhase): CirclePulseDrawState? {
        // Every other phase produces null, which mutateState then writes out, clearing the
        // spectator circle.
        if (phase !is AimingPhase.SpectatorSkillGame) return null
        // The aim is recomputed on every call from the measurements, the skill game config, the
        // round number and the result's target coordinates.
        val aim: AimRadiusPercentResolver.Aim = aimRadiusPercentResolver.calculateAim(
            goalMeasurements,
            phase.info.skillGameConfig,
            phase.roundNumber,
            phase.skillGameResults.targetCoordinates,
        )
        // Example: a centerRadius of 20 px, a result radius of 60 px and progress 0.25 give a
        // radius of 20 + 40 × 0.25 = 30 and alpha 0.25. With no pulse animation, progress is 1,
        // giving 60 px at full alpha.
        val progress = animator[SpectatorPulseAnimation::class.java]?.progress ?: 1f
        // Pulse grows from the aim's center radius towards the result radius
        return CirclePulseDrawState(
            aim = aim,
            radius = aim.centerRadius +
                (phase.skillGameResults.radiusX.toPixelX(goalMeasurements) - aim.centerRadius) * progress,
            pulseProgress = AnimationProgress(1f),
            visibility = Alpha(progress),
        )
    }

    override suspend fun onPhaseChanged(
        previousPhase: AimingPhase?,
        phase: AimingPhase,
        animate: Boolean,
    ) {
        /* No op */
    }

    override fun updateAnimations(phase: AimingPhase, time: Long) {
        // The null check keeps updates during the phase from starting another pulse while the
        // animator still holds one.
        val needsAnimation = phase is AimingPhase.SpectatorSkillGame &&
            animator[SpectatorPulseAnimation::class.java] == null
        if (needsAnimation) {
            animator.startAnimations(SpectatorPulseAnimation())
        }
    }

    /**
     * A null state is stored as is, which removes the circle from the view state.
     */
    override fun mutateState(state: CirclePulseDrawState?, outState: GoalView.State) {
        outState.spectatorSkillGameDrawState = state
    }

    @AssistedFactory
    fun interface Factory : TopLevelGenerator.Factory
}

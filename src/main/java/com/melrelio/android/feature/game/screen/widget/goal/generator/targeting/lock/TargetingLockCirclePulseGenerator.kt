/*
 * Builds each frame's draw state for the pulsing aim circle shown while a target locks in. The aim
 * circle is resolved from the goal measurements, the skill game config, the round number and the
 * user's target coordinates. The inherited getPulseProgress then decides how far the pulse has
 * contracted, using whether the user sent the target manually, which is read from
 * TargetSelectionEmitter's current state. The circle's opacity follows the TargetingLockAnimation
 * looked up on the shared AimingAnimator.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.targeting.TargetingLockAnimation
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.CirclePulseDrawState
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.StatefulDrawStateGenerator
import com.melrelio.android.feature.game.screen.widget.goal.util.VISIBLE_TO_INVISIBLE_RANGE
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateAlpha
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TargetingLockCirclePulseGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    animator: AimingAnimator,
    val aimRadiusPercentResolver: AimRadiusPercentResolver,
    val targetSelectionEmitter: TargetSelectionEmitter,
) : StatefulDrawStateGenerator<AimingPhase.TargetResult, CirclePulseDrawState>(animator, goalMeasurements) {

    /**
     * Only goalMeasurements is supplied per instance at creation; the animator, resolver and
     * emitter come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(goalMeasurements: GoalMeasurements): TargetingLockCirclePulseGenerator
    }

    override suspend fun generateState(result: AimingPhase.TargetResult): CirclePulseDrawState {
        val aim = aimRadiusPercentResolver.calculateAim(
            goalMeasurements,
            result.info.skillGameConfig,
            result.roundNumber,
            result.userTargetState.coordinatesViewState,
        )

        val pulseProgress = getPulseProgress(
            userManuallySentTarget = targetSelectionEmitter.state.value.userManuallySentTarget,
            result = result,
            aim = aim,
        )

        // Moves from aim.maxRadius at fraction 0 to aim.centerRadius at fraction 1; for example,
        // max 100, center 40 and fraction 0.5 give 100 - 60 * 0.5 = 70.
        val pulseRadius = aim.maxRadius - (aim.maxRadius - aim.centerRadius) * pulseProgress.fraction

        val animation = animator.get(TargetingLockAnimation::class.java)
        // With no TargetingLockAnimation registered, the lock counts as finished, so the alpha is
        // taken at the end of VISIBLE_TO_INVISIBLE_RANGE.
        val lockProgress = animation?.finalProgress ?: 1f
        val finalAlpha = VISIBLE_TO_INVISIBLE_RANGE.evaluateAlpha(lockProgress)

        return CirclePulseDrawState(
            aim = aim,
            radius = pulseRadius,
            pulseProgress = pulseProgress,
            visibility = Alpha(finalAlpha),
        )
    }
}

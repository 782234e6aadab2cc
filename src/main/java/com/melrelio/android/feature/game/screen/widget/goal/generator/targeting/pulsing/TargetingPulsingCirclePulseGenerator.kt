/*
 * Computes the shrinking circle pulse shown while the user is selecting a target. It takes the
 * center from the emitter's last selected target and resolves the aim radii around that center. It
 * then interpolates the radius from maxRadius toward centerRadius using the
 * TargetingPulseAnimation progress. With no selected target it reports a non-fatal error and
 * returns null, and TargetingPulsingGenerator then returns null for that frame too.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.targeting.TargetingPulseAnimation
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.CirclePulseDrawState
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.StatefulDrawStateGenerator
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.AnimationProgress
import com.melrelio.tools.reporter.CrashReporter

/**
 * Circle pulse generator for [TargetingPulsingGenerator]
 */
class TargetingPulsingCirclePulseGenerator(
    goalMeasurements: GoalMeasurements,
    animator: AimingAnimator,
    private val aimRadiusPercentResolver: AimRadiusPercentResolver,
    private val targetSelectionEmitter: TargetSelectionEmitter,
) : StatefulDrawStateGenerator<AimingPhase.TargetSelection, CirclePulseDrawState>(
    animator, goalMeasurements
) {

    override suspend fun generateState(input: AimingPhase.TargetSelection): CirclePulseDrawState? {
        // Get pulse center
        val pulseCenter = targetSelectionEmitter.state.value.lastSelectedTarget
        // A missing target skips the frame rather than throwing, so drawing continues.
        if (pulseCenter == null) {
            CrashReporter.instance.reportNonFatal(Exception("User selected target is missing!"))
            return null
        }

        // Get aim information
        val aim = aimRadiusPercentResolver.calculateAim(
            goalMeasurements,
            input.info.skillGameConfig,
            input.roundNumber,
            pulseCenter
        )

        // Get pulse animation
        val pulseAnimation = animator[TargetingPulseAnimation::class.java]
        // With no pulse animation running, progress 0 places the circle at maxRadius.
        val growProgress = pulseAnimation?.progress ?: 0.0f

        // Get circle progression
        val nextRadius = aim.let {
            // Linear shrink: maxRadius 100, centerRadius 20, progress 0.25 gives 100 - 80 * 0.25 =
            // 80. Progress 1 gives 20.
            it.maxRadius - (it.maxRadius - it.centerRadius) * growProgress
        }
        // Opacity is always full here. The raw progress is passed along so the caller can use it.
        return CirclePulseDrawState(
            aim,
            nextRadius,
            AnimationProgress(growProgress),
            Alpha(1.0f)
        )
    }

    /**
     * [TargetingPulsingCirclePulseGenerator] factory interface
     */
    interface Factory {
        /**
         * Creates a generator bound to the given measurements.
         */
        fun create(goalMeasurements: GoalMeasurements): TargetingPulsingCirclePulseGenerator
    }
}

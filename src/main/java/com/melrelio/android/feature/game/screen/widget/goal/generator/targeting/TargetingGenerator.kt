/*
 * Picks the targeting draw state for each aiming phase and handles touch gestures and phase
 * changes. It does this by delegating to three child generators that are built with the same goal
 * measurements. generateState sends selection phases to the selection generator and locked phases
 * to the progress generator. Target results go to the lock generator, as does a penalty result
 * whose previous phase was a target result, and spectators get null. Gestures write into the
 * selection emitter's state flow, which updateAnimations later reads to choose between the aiming
 * and pulsing animations. mutateState copies the chosen draw state onto the view state.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting

import com.melrelio.android.feature.game.screen.Sound
import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.GoalView
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.TargetingAimAnimation
import com.melrelio.android.feature.game.screen.widget.goal.animations.targeting.TargetingLockAnimation
import com.melrelio.android.feature.game.screen.widget.goal.animations.targeting.TargetingPulseAnimation
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.GeneratorWithGestures
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.StatefulDrawStateGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.TopLevelGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock.TargetingLockGenerator
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.domain.values.NormalizedCoordinates
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TargetingGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    targetSelectionGeneratorFactory: TargetingSelectionGenerator.Factory,
    targetLockGeneratorFactory: TargetingLockGenerator.Factory,
    targetProgressGeneratorFactory: TargetingProgressGenerator.Factory,
    animator: AimingAnimator,
) : StatefulDrawStateGenerator<AimingPhase, TargetingDrawState>(animator, goalMeasurements),
    TopLevelGenerator<AimingPhase, TargetingDrawState>,
    GeneratorWithGestures {
    /**
     * The three child generators are created once per instance from the same assisted
     * measurements, so they share this generator's goal geometry.
     */
    val targetSelectionGenerator = targetSelectionGeneratorFactory.create(goalMeasurements)
    val targetLockGenerator = targetLockGeneratorFactory.create(goalMeasurements)
    val targetProgressGenerator = targetProgressGeneratorFactory.create(goalMeasurements)

    override suspend fun generateState(phase: AimingPhase): TargetingDrawState? {
        // Spectators return null before any phase dispatch, so no targeting state is produced for
        // them whatever the phase.
        if (phase.playerStatus.isSpectator()) return null
        return when (phase) {
            is AimingPhase.TargetSelection -> targetSelectionGenerator.generate(phase)
            is AimingPhase.TargetLocked -> targetProgressGenerator.generate(phase)
            is AimingPhase.TargetResult -> targetLockGenerator.generate(phase)
            is AimingPhase.PenaltyResult -> {
                // A penalty result reuses the lock drawing only when it directly follows a target
                // result; any other previous phase yields null.
                when (val prev = phase.prevPhase) {
                    is AimingPhase.TargetResult -> targetLockGenerator.generate(prev)
                    else -> null
                }
            }
            else -> null
        }
    }

    override fun mutateState(drawState: TargetingDrawState?, state: GoalView.State) {
        // Null is assigned as well, so a phase without targeting replaces any earlier targeting
        // state on the view.
        state.targetingDrawState = drawState
    }

    /**
     * Presses are handled only by the selection generator, whatever the current phase is.
     */
    override suspend fun onGestureDown(gestureCoordinates: NormalizedCoordinates, phase: AimingPhase) {
        targetSelectionGenerator.onGestureDown(gestureCoordinates, phase)
    }

    override suspend fun onGestureUp(gestureCoordinates: NormalizedCoordinates, phase: AimingPhase) {
        // Releasing the finger finishes the target selection
        val flow = targetSelectionGenerator.targetSelectionEmitter._state
        // copy keeps the other fields of the selection state and sets all three flags in a single
        // assignment. userFinishedSelectingTarget is the flag updateAnimations checks to switch
        // from aiming to pulsing.
        flow.value = flow.value.copy(
            lastSelectedTarget = gestureCoordinates,
            targetHasBeenReleasedOnce = true,
            userFinishedSelectingTarget = true,
        )
        // The pulse and the sound start right on release, using the phase's skill-game config,
        // instead of waiting for the next updateAnimations call.
        targetSelectionGenerator.startPulsingAnimation(phase.info.skillGameConfig)
        targetSelectionGenerator.gameSoundsManager.playSound(Sound.SkillGame)
    }

    override suspend fun onPhaseChanged(prevPhase: AimingPhase?, newPhase: AimingPhase, animate: Boolean) {
        // The argument order differs here: the selection generator receives the new phase before
        // the previous one.
        targetSelectionGenerator.onPhaseChanged(newPhase, prevPhase, animate)
    }

    override fun updateAnimations(latestPhase: AimingPhase, frameTimeMs: Long) {
        when (latestPhase) {
            is AimingPhase.TargetSelection -> {
                // While the finger is still selecting, the aim animation starts, delayed by the
                // frame time, and any pulse is cancelled. After release the pulse runs instead and
                // the aim animation is cancelled.
                if (!targetSelectionGenerator.targetSelectionEmitter._state.value.userFinishedSelectingTarget) {
                    animator.startAnimations(TargetingAimAnimation(), delay = frameTimeMs)
                    animator.cancelAnimations(TargetingPulseAnimation::class)
                } else {
                    targetSelectionGenerator.startPulsingAnimation(latestPhase.info.skillGameConfig)
                    animator.cancelAnimations(TargetingAimAnimation::class)
                }
            }
            is AimingPhase.TargetLocked -> {
                animator.cancelAnimations(TargetingAimAnimation::class)
                // In the locked phase the selection state is read through the progress generator's
                // emitter.
                val value = targetProgressGenerator.targetSelectionEmitter._state.value
                // There are three cases. A manually sent target stops the pulse at once. A
                // selected but unfinished target starts a fresh pulse with the config's duration
                // range. Otherwise a running pulse is wound down.
                if (value.userManuallySentTarget) {
                    animator[TargetingPulseAnimation::class.java]?.cancel()
                } else if (value.lastSelectedTarget != null && !value.userFinishedSelectingTarget) {
                    animator.startAnimations(
                        TargetingPulseAnimation(
                            true,
                            false,
                            latestPhase.info.skillGameConfig.pulseDurationMillisRange,
                            null,
                        ),
                    )
                } else {
                    val animation = animator[TargetingPulseAnimation::class.java]
                    if (animation != null) {
                        // Play the pulse back and finish it once the reversed run is over
                        animation.animator.reverse()
                        // The remaining time is the duration minus the time already played; for
                        // example, an 800 ms duration with 300 ms played leaves 500 ms before
                        // onEnd runs. Removing the pending onEnd first keeps it from also firing
                        // at its earlier scheduled time.
                        val remainingMs = animation.animator.duration - animation.animator.currentPlayTime
                        animation.handler.removeCallbacks(animation.onEnd)
                        animation.handler.postDelayed(animation.onEnd, remainingMs)
                        animation.keepPulsing = false
                    }
                }
            }
            is AimingPhase.TargetResult -> {
                // The lock animation starts immediately at the final target's coordinates.
                animator.startAnimations(
                    TargetingLockAnimation(latestPhase.finalTargetState.coordinatesViewState),
                    delay = 0L,
                )
            }
            else -> Unit
        }
    }

    /**
     * Callers supply only the measurements; the other constructor dependencies come from
     * injection.
     */
    @AssistedFactory
    interface Factory : TopLevelGenerator.Factory {
        override fun create(goalMeasurements: GoalMeasurements): TargetingGenerator
    }
}

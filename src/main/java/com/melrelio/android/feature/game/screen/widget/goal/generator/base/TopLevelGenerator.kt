/*
 * Turns a stateful generator's output into a field of the shared GoalView.State: generate runs the
 * generation, including any fade-out, then passes the result, null included, to mutateState.
 * Implementations must also extend StatefulDrawStateGenerator, because generate casts itself to it
 * and the cast fails otherwise.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.base

import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.GoalView
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements

interface TopLevelGenerator<P : AimingPhase, T> {

    suspend fun generate(phase: P?, state: GoalView.State) {
        // Top-level generators are stateful draw state generators that publish their result into the view state
        @Suppress("UNCHECKED_CAST")
        val drawState = (this as StatefulDrawStateGenerator<P, T>).generate(phase)
        mutateState(drawState, state)
    }

    suspend fun onPhaseChanged(previousPhase: AimingPhase?, newPhase: AimingPhase, animate: Boolean)

    fun updateAnimations(phase: P, time: Long)

    fun mutateState(drawState: T?, state: GoalView.State)

    interface Factory {

        // Each call builds a new generator bound to the given measurements.
        fun create(goalMeasurements: GoalMeasurements): TopLevelGenerator<AimingPhase, *>
    }
}

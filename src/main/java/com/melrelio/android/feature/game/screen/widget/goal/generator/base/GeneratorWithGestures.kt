/*
 * Lets a generator react to a press and a release, each given as normalized coordinates together
 * with the aiming phase current at that moment.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.base

import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.domain.values.NormalizedCoordinates

interface GeneratorWithGestures {

    suspend fun onGestureDown(coordinates: NormalizedCoordinates, phase: AimingPhase)

    suspend fun onGestureUp(coordinates: NormalizedCoordinates, phase: AimingPhase)
}

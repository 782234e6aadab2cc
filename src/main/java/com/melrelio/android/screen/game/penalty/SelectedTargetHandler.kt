/*
 * Marks the target as selectable only when coordinates are given and the current state has no
 * target chosen yet.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.values.NormalizedCoordinates

class SelectedTargetHandler(private val holder: PenaltyStateHolder) {

    suspend operator fun invoke(coordinates: NormalizedCoordinates?) {

        // For example, non-null coordinates with targetChosen true still give false.
        val canSelectTarget = coordinates != null &&
                !holder._state.value.targetChosen

        val channel = holder._state
        channel.offer(channel.value.copy(isTargetSelectable = canSelectTarget))
    }
}

/*
 * Picks the availability flow for a game id and forwards all of its values into the given
 * collector, suspending until that flow completes. With a null id it emits a single INVISIBLE and
 * ends.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.abilities.GameAbilitiesAvailability
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class AbilitiesAvailabilityFlatMap(val holder: PenaltyStateHolder) {
    suspend fun invoke(flowCollector: FlowCollector<GameAbilitiesAvailability>, gameId: Long?) {
        val flow = if (gameId != null) {
            holder.gameAbilitiesAvailabilityInteractor.abilitiesAvailability(gameId)
        } else {
            flowOf(GameAbilitiesAvailability.INVISIBLE)
        }
        flowCollector.emitAll(flow)
    }
}

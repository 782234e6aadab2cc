/*
 * Chooses which ability-map flow to follow for a game id and forwards its values into the
 * collector, suspending until that flow completes.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.model.game.abilities.GameAbilityWithStateModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class AbilitiesObserverFlatMap(val holder: PenaltyStateHolder) {
    suspend fun invoke(
        flowCollector: FlowCollector<Map<GameAbilityType, GameAbilityWithStateModel>>,
        gameId: Long?,
    ) {
        val flow = if (gameId != null) {
            holder.displayGameAbilitiesInteractor.displayAbilitiesFlow(gameId)
        } else {
            // Without a game id, a single empty map is emitted and the flow then completes.
            flowOf<Map<GameAbilityType, GameAbilityWithStateModel>>(emptyMap())
        }
        flowCollector.emitAll(flow)
    }
}

/*
 * Folds each ability-availability value from a flow into the shared penalty screen state on
 * PenaltyStateHolder, changing only the abilities panel mode. The current state is read and
 * replaced by a copy, so every other field passes through unchanged.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilitiesViewMode
import com.melrelio.domain.model.game.abilities.GameAbilitiesAvailability
import kotlinx.coroutines.flow.FlowCollector

internal class AbilitiesAvailabilityCollector(val holder: PenaltyStateHolder) :
    FlowCollector<GameAbilitiesAvailability> {
    override suspend fun emit(value: GameAbilitiesAvailability) {
        val newAvailability = value
        holder._state.value = holder._state.value.let {
            val viewMode = when (newAvailability) {
                // Keep the current mode, but bring a hidden panel back as compact
                GameAbilitiesAvailability.VISIBLE -> {
                    // Example: if the panel is INVISIBLE and VISIBLE arrives, the mode becomes
                    // COMPACT; if it is FULL, FULL is kept.
                    if (it.abilitiesState.mode == GameAbilitiesViewMode.INVISIBLE) GameAbilitiesViewMode.COMPACT else it.abilitiesState.mode
                }
                GameAbilitiesAvailability.INVISIBLE -> GameAbilitiesViewMode.INVISIBLE
                GameAbilitiesAvailability.COMPACT -> GameAbilitiesViewMode.COMPACT
                GameAbilitiesAvailability.FULL -> GameAbilitiesViewMode.FULL
            }

            it.copy(
                abilitiesState = it.abilitiesState.copy(
                    mode = viewMode,
                ),
            )
        }
    }
}

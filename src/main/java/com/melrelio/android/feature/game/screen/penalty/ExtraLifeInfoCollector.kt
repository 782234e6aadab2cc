/*
 * Takes each ExtraLifeInfo, asks the holder's interactor whether an extra life is enabled, and
 * writes that answer into the holder's shared state.
 */
package com.melrelio.android.feature.game.screen.penalty

import kotlinx.coroutines.flow.FlowCollector

internal class ExtraLifeInfoCollector(private val holder: PenaltyStateHolder) : FlowCollector<ExtraLifeInfo> {
    override suspend fun emit(value: ExtraLifeInfo) {
        val enabled =
            holder.isExtraLifeEnabledInteractor.isEnabled(
                value.gameStatus,
                value.roundNumber,
                value.playerStatus,
                value.userExtraLives,
            )
        // Copy keeps every other state field, such as gameEnd, and changes only
        // isExtraLifeEnabled.
        holder._state.value = holder._state.value.copy(isExtraLifeEnabled = enabled)
    }
}

/*
 * Receives real-time user results and folds them into the shared holder state. An error result is
 * stored on the holder's error field. A value replaces only the userStats part of the current
 * state, using the model's coins and extra lives.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.UserStatsState
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.RealTimeUserModel
import kotlinx.coroutines.flow.FlowCollector

class BalanceCollector(private val holder: ScoutingIntroStateHolder) : FlowCollector<Either<AppError, RealTimeUserModel>> {

    override suspend fun emit(value: Either<AppError, RealTimeUserModel>) {
        when (value) {
            is Either.Error -> holder.error = value.error
            is Either.Value -> {
                val playerStats = UserStatsState.Content(
                    coinsBalance = value.value.coins,
                    livesBalance = value.value.extraLives,
                )
                // The read-copy-write keeps every other state field as it was, so the balance
                // updates without touching games or button state.
                holder._state.value = holder._state.value.copy(userStats = playerStats)
            }
        }
    }


}

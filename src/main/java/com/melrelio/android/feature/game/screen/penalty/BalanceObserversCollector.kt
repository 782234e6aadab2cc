/*
 * Applies each real-time user result to the screen. Errors go to the holder's setError, while
 * values replace userStats with a Content state built from coins and extra lives. Each value
 * replaces the previous stats as a whole.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.UserStatsState
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.RealTimeUserModel
import kotlinx.coroutines.flow.FlowCollector

internal class BalanceObserversCollector(val holder: PenaltyStateHolder) :
    FlowCollector<Either<AppError, RealTimeUserModel>> {
    override suspend fun emit(value: Either<AppError, RealTimeUserModel>) {
        val balanceData = value
        if (balanceData is Either.Error) {
            holder.setError(balanceData.error)
        } else if (balanceData is Either.Value) {
            holder._state.value = holder._state.value.let {
                it.copy(
                    userStats = UserStatsState.Content(
                        balanceData.value.coins,
                        balanceData.value.extraLives,
                    ),
                )
            }
        }
    }
}

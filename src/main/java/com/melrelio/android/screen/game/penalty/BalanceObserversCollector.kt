/*
 * Applies RealTimeUserModel results to the shared penalty state, and reports failures through
 * holder.setError instead of changing the state.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.RealTimeUserModel

class BalanceObserversCollector(
    private val holder: PenaltyStateHolder
) : (Either<AppError, RealTimeUserModel>) -> Unit {
    override fun invoke(either: Either<AppError, RealTimeUserModel>) {
        when (either) {
            is Either.Error -> holder.setError(either.error)
            is Either.Value -> {
                // Only coins and extraLives are taken from the model; copy carries every other
                // field of the current state over.
                holder._state.offer(
                    holder._state.value.copy(
                        coins = either.value.coins,
                        extraLives = either.value.extraLives
                    )
                )
            }
        }
    }
}

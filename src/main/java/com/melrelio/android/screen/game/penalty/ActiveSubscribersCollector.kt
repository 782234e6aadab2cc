/*
 * Feeds an Int result into the shared penalty state held by PenaltyStateHolder, and sends errors
 * to holder.setError instead.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.AppError
import com.melrelio.domain.Either

class ActiveSubscribersCollector(
    private val holder: PenaltyStateHolder
) : (Either<AppError, Int>) -> Unit {
    override fun invoke(either: Either<AppError, Int>) {
        when (either) {
            is Either.Error -> holder.setError(either.error)
            is Either.Value -> {
                // Copies the current state and replaces only activeSubscribers, so every other
                // field keeps its value.
                holder._state.offer(
                    holder._state.value.copy(
                        activeSubscribers = either.value
                    )
                )
            }
        }
    }
}

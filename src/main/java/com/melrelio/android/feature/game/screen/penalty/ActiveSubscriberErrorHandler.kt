/*
 * Forwards each AppError it is invoked with to the PenaltyStateHolder by calling its setError.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.AppError

class ActiveSubscriberErrorHandler(
    private val stateHolder: PenaltyStateHolder
) {

    suspend operator fun invoke(it: AppError) {
        stateHolder.setError(it)
    }
}

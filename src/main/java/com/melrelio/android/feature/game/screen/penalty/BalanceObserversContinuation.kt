/*
 * Resumes by running the holder's initializeBalanceObservers and returns its result, ignoring the
 * passed result.
 */
package com.melrelio.android.feature.game.screen.penalty

internal class BalanceObserversContinuation(val holder: PenaltyStateHolder) {
    suspend fun invokeSuspend(result: Any): Any = holder.initializeBalanceObservers()
}

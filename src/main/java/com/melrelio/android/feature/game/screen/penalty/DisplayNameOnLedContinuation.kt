/*
 * Resumes by calling the holder's displayNameOnLED with null and returns its result, ignoring the
 * passed result.
 */
package com.melrelio.android.feature.game.screen.penalty

internal class DisplayNameOnLedContinuation(val holder: PenaltyStateHolder) {
    suspend fun invokeSuspend(result: Any): Any = holder.displayNameOnLED(null)
}
